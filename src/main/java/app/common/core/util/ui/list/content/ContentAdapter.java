/*
 * Backs the home header's RecyclerView with its own copy of HomeItem entries. Each entry is a
 * plain padded TextView showing the item's title. Clicking an entry hands the item to the
 * HeaderPresenter's openItem. After each setData, the optional progress callback receives the new
 * item count.
 */
package app.common.core.util.ui.list.content;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.main.core.home.model.entry.HomeItem;
import app.main.core.home.presenter.HeaderPresenter;

import kotlin.jvm.functions.Function1;

/** The home header's list: one titled entry per item; after each new list it reports how many it holds. */
public final class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final HeaderPresenter presenter;
    /**
     * May be null; setData checks for null before invoking it.
     */
    private final Function1<Object, Object> onProgress;
    /**
     * The adapter's own copy of the last list given; the caller's list object is not kept.
     */
    private final List<HomeItem> items = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public ContentAdapter(HeaderPresenter presenter, boolean horizontal, boolean showTitle, FragmentManager fragmentManager,
                          int columns, int rows, Function1 onProgress) {
        this.presenter = presenter;
        this.onProgress = onProgress;
    }

    /**
     * Replaces all entries, and a null list empties the adapter. Example: a list of three items
     * refreshes every row, then calls onProgress with 3.
     */
    public void setData(List<HomeItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
        if (onProgress != null) {
            onProgress.invoke(items.size());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Padding here is in raw pixels, not dp.
        view.setPadding(12, 12, 12, 12);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeItem item = items.get(position);
        ((TextView) holder.itemView).setText(item.title);
        // The listener captures this position's item. It is set again on every bind because
        // holders are recycled for other items.
        holder.itemView.setOnClickListener(v -> presenter.openItem(v.getContext(), item));
    }
}
