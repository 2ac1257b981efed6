package li.common.base.module.ui.sheet;

import android.view.View;

import fenvolor.TopSheetLayout;

/** Hands a click on an element to the sheet's element click listener. */
public final class ItemClickListener implements View.OnClickListener {
    public final TopSheetLayout layout;

    public ItemClickListener(TopSheetLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        View.OnClickListener listener = TopSheetLayout.clickListenerOf(layout);
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
