/*
 * Shows music pieces as plain text rows, adding a download percentage while a piece is in the
 * loading map and bolding the row at the selected index. setItems replaces the whole list;
 * startLoading, setLoadingItem and setFinishedItem update one row's progress; addItem puts a piece
 * first if it is missing and selects it. The selected index is static, so every adapter instance
 * shares it, and the companion sets it from outside.
 */
package app.music;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * The music list: one row a piece, its title and, while it downloads, how far it has come; the
 * selected piece is shown bold. A tap hands the row's view and position to the click listener.
 */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
    public static final Companion Companion = new Companion();
    private static int selectedIndex;
    private final List<MusicItem> items = new ArrayList<>();
    /**
     * Keyed by the item object; MusicItem does not override equals, so a lookup matches only the
     * same instance.
     */
    private final Map<MusicItem, Integer> loading = new HashMap<>();
    private Function2<View, Integer, Object> onItemClickListener;

    public static final class Companion {
        public final void setSelectedIndex(int index) {
            selectedIndex = index;
        }
    }

    public void setOnItemClickListener(Function2<View, Integer, Object> listener) {
        this.onItemClickListener = listener;
    }

    public Object getData(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void setItems(List<? extends MusicItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void startLoading(MusicItem item) {
        setLoadingItem(item, 0);
    }

    public void setLoadingItem(MusicItem item, int progress) {
        loading.put(item, progress);
        // The row is found by indexOf, so the item passed in must be the instance held in the
        // list.
        notifyItemChanged(items.indexOf(item));
    }

    public void setFinishedItem(MusicItem item) {
        loading.remove(item);
        notifyItemChanged(items.indexOf(item));
    }

    /** Makes the item the selected one, first adding it when the list lacks it. */
    public void addItem(MusicItem item) {
        if (!items.contains(item)) {
            // Inserting at the front moves every row down by one, hence the full refresh below
            // rather than a single-row notice.
            items.add(0, item);
        }
        selectedIndex = items.indexOf(item);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(24, 24, 24, 24);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MusicItem item = items.get(position);
        Integer progress = loading.get(item);
        // With progress 40, a piece titled Rain shows as "Rain 40%"; with no entry in the map, the
        // title alone shows.
        holder.title.setText(progress == null ? item.title : item.title + " " + progress + "%");
        holder.title.setTypeface(null, position == selectedIndex ? Typeface.BOLD : Typeface.NORMAL);
        holder.title.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time rather than at bind time, so it stays right
                // after rows were inserted above.
                onItemClickListener.invoke(v, holder.getBindingAdapterPosition());
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}
