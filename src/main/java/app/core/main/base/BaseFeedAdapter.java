package app.core.main.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A feed list: a refresh replaces its items, a further page adds to them; it keeps the last load state. */
public abstract class BaseFeedAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final List<T> items = new ArrayList<>();
    public LoadState loadState = LoadState.UNKNOWN;

    public void setData(List<T> data, boolean forceRefresh) {
        if (forceRefresh) {
            items.clear();
        }
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setLoadState(LoadState state) {
        loadState = state;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
