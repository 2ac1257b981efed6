/*
 * An ItemTouchHelper whose callback allows horizontal drags only and no swipes. Each move is
 * forwarded to the TopSheetLayout that holds the RecyclerView, which reorders its items.
 */
package li.common.base.module.ui.sheet;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import fenvolor.TopSheetLayout;

/** Lets the user drag an element of the sheet to another place in the row. */
public class SheetDragHelper extends ItemTouchHelper {
    public SheetDragHelper() {
        super(new DragCallback());
    }

    public static final class DragCallback extends ItemTouchHelper.SimpleCallback {
        public DragCallback() {
            super(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
            // If the list is not directly inside a TopSheetLayout, the move is refused and the row
            // stays as it is.
            if (!(recyclerView.getParent() instanceof TopSheetLayout)) {
                return false;
            }
            ((TopSheetLayout) recyclerView.getParent()).moveItem(from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        }
    }
}
