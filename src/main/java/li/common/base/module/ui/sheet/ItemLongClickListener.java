package li.common.base.module.ui.sheet;

import android.view.View;

import fenvolor.TopSheetLayout;

/** Hands a long click on an element to the sheet's element long-click listener. */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final TopSheetLayout layout;

    public ItemLongClickListener(TopSheetLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onLongClick(View view) {
        View.OnLongClickListener listener = TopSheetLayout.longClickListenerOf(layout);
        return listener != null && listener.onLongClick(view);
    }
}
