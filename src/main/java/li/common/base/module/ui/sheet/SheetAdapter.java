/*
 * Binds the top sheet's items to ViewAnimator element views in a horizontal RecyclerView row.
 * Size, gap, offset and listeners are plain fields read only when a view is created or bound, so
 * changes reach only views created or bound afterwards. setItems replaces the list and redraws
 * everything, while updateItems swaps the contents and leaves notifying to the caller.
 */
package li.common.base.module.ui.sheet;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import fenvolor.ViewAnimator;

/** The top sheet's row: one square element view per item, spaced by the gap, shifted with the sheet. */
public class SheetAdapter extends RecyclerView.Adapter<SheetAdapter.Holder> {
    public final List<SheetItem> items = new ArrayList<>();
    public int itemHeight;
    public int itemGap;
    public float scrollOffset;
    public ItemClickListener itemClickListener;
    public ItemLongClickListener itemLongClickListener;

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(ViewAnimator view) {
            super(view);
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setItemLongClickListener(ItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public void setItemHeight(int height) {
        itemHeight = height;
    }

    public void setItemGap(int gap) {
        itemGap = gap;
    }

    public void setScrollOffset(float offset) {
        scrollOffset = offset;
    }

    public void setItems(List<SheetItem> list) {
        updateItems(list);
        notifyDataSetChanged();
    }

    /** Takes the list's new order without redrawing; the caller tells what changed. */
    public void updateItems(List<SheetItem> list) {
        items.clear();
        items.addAll(list);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewAnimator view = new ViewAnimator(parent.getContext(), null);
        // Listeners are attached once per created view, so a listener set after the views exist
        // reaches only newly created ones.
        view.setOnClickListener(itemClickListener);
        view.setOnLongClickListener(itemLongClickListener);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SheetItem item = items.get(position);
        // Each element is a square with both sides equal to itemHeight.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(itemHeight, itemHeight);
        // The first element gets no left gap, so with a gap of 8 and three items the margins are
        // 0, 8 and 8.
        params.leftMargin = position == 0 ? 0 : itemGap;
        holder.itemView.setLayoutParams(params);
        // Every bound view gets the same vertical shift, so a new offset shows only after a
        // rebind.
        holder.itemView.setTranslationY(scrollOffset);
        ((ViewAnimator) holder.itemView).setText(item.label);
        // The selected flag drives the view's selected state, which marks the element being moved.
        holder.itemView.setSelected(item.isSelected());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
