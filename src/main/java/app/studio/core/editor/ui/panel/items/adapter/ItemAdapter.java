/*
 * Shows the items panel's entries as rows built in code, each a title and a remove mark, and
 * reports clicks through one listener with an action code. Load states are kept per file apart
 * from the items, so setItems keeps them. updateItemState only redraws the rows whose file is that
 * same object.
 */
package app.studio.core.editor.ui.panel.items.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.gallery.feature.media.model.MediaFile;
import app.merchant.module.store.edit.model.state.LoadState;
import app.studio.core.editor.ui.panel.items.model.MediaListItem;

/** The items panel's row: a title (click: 0, long click: 1) and, for files, a remove mark (2); the add entry shows "+". */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
    public interface OnItemActionListener {
        void onItemAction(int which, MediaListItem item);
    }

    public final List<MediaListItem> items = new ArrayList<>();
    /**
     * Keyed by file; a file with no entry shows its plain title, the same as SUCCESS.
     */
    public final Map<MediaFile, LoadState> states = new HashMap<>();
    public OnItemActionListener listener;

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView remove;

        Holder(LinearLayout row, TextView title, TextView remove) {
            super(row);
            this.title = title;
            this.remove = remove;
        }
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void setItems(List<MediaListItem> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Rows are matched by identity (==), while the map uses the file's equals and hashCode.
     */
    public void updateItemState(MediaFile file, LoadState state) {
        states.put(file, state);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getFile() == file) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one kind of row; the add entry differs only in what onBindViewHolder
        // shows.
        LinearLayout row = new LinearLayout(parent.getContext());
        TextView title = new TextView(parent.getContext());
        TextView remove = new TextView(parent.getContext());
        remove.setText("\u00d7");
        row.addView(title);
        row.addView(remove);
        return new Holder(row, title, remove);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MediaListItem item = items.get(position);
        LoadState state = states.get(item.getFile());
        String title = item.getType() == 3 ? "+" : item.getTitle();
        // Any state other than SUCCESS is shown after the title in brackets, in the state's string
        // form.
        holder.title.setText(state == null || state == LoadState.SUCCESS ? title : title + " (" + state + ")");
        holder.remove.setVisibility(item.getType() == 3 ? android.view.View.GONE : android.view.View.VISIBLE);
        // Listeners are set again on each bind because a recycled holder may show another item.
        holder.title.setOnClickListener(v -> notify(0, item));
        holder.title.setOnLongClickListener(v -> notify(1, item));
        holder.remove.setOnClickListener(v -> notify(2, item));
    }

    /**
     * Returns true so a long click counts as handled and is not followed by a click.
     */
    private boolean notify(int which, MediaListItem item) {
        if (listener != null) {
            listener.onItemAction(which, item);
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
