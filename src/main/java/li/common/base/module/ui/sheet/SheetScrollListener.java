/*
 * Waits for the row's scroll state to become idle, then looks through the layout's items for a
 * selected one that TopSheetLayout reports as not mostly visible. If it finds one, it
 * smooth-scrolls to it.
 */
package li.common.base.module.ui.sheet;

import androidx.recyclerview.widget.RecyclerView;

import fenvolor.TopSheetLayout;

/** When the row stops, brings the element being moved fully into view. */
public final class SheetScrollListener extends RecyclerView.OnScrollListener {
    public final TopSheetLayout layout;

    public SheetScrollListener(TopSheetLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        for (int i = 0; i < layout.items.size(); i++) {
            if (layout.items.get(i).isSelected() && !TopSheetLayout.checkItemMostlyVisible(layout, i)) {
                recyclerView.smoothScrollToPosition(i);
                // Stops at the first such item, so each stop starts at most one scroll.
                return;
            }
        }
    }
}
