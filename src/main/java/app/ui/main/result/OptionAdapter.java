/*
 * Binds OptionItem rows into a RecyclerView and highlights the one at selectedIndex. A tap goes
 * through select(), which moves the highlight and then calls the listener. The listener's
 * finalSelect flag is true once lockSelection or setAllowSelection(false) has run.
 */
package app.ui.main.result;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.fenvolor.R;

/**
 * The row of result options. A tap selects the option and tells the listener; once the selection
 * is locked, the tap is final (the listener decides what a locked, closed option does).
 */
public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.Holder> {

    public interface OnSelectListener {
        void onSelect(OptionItem item, boolean finalSelect, int index);
    }

    public final List<OptionItem> items = new ArrayList<>();
    public OnSelectListener listener;
    /**
     * -1 means no row is selected.
     */
    public int selectedIndex = -1;
    public boolean allowSelection = true;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setItems(List<OptionItem> options) {
        items.clear();
        items.addAll(options);
        notifyDataSetChanged();
    }

    public OptionItem getSelectedItem() {
        // An index outside the list, including -1, gives null.
        return selectedIndex >= 0 && selectedIndex < items.size() ? items.get(selectedIndex) : null;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // Rebinds every row so the old highlight is cleared and the new one is set.
        notifyDataSetChanged();
    }

    public void lockSelection() {
        allowSelection = false;
    }

    public void setAllowSelection(boolean allow) {
        allowSelection = allow;
    }

    public void select(int index) {
        setSelectedIndex(index);
        if (listener != null) {
            // Called even when the index is already selected. The index must be inside items, or
            // get throws.
            listener.onSelect(items.get(index), !allowSelection, index);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.result_option_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        OptionItem item = items.get(position);
        holder.icon.setImageResource(item.getIcon());
        holder.label.setText(item.getLabel());
        holder.itemView.setSelected(position == selectedIndex);
        // The position is read when the tap happens, not when the row is bound, so a row that has
        // moved since binding reports where it is now.
        holder.itemView.setOnClickListener(view -> select(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView label;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.result_option_icon);
            label = itemView.findViewById(R.id.result_option_label);
        }
    }
}
