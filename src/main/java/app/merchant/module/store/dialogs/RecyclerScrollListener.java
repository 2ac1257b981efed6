package app.merchant.module.store.dialogs;

import androidx.recyclerview.widget.RecyclerView;

import fenvolor.TouchInterceptRecyclerView;

/** Flags the list while it settles after a fling, so a touch then reaches it as a release. */
public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    private final TouchInterceptRecyclerView view;

    public RecyclerScrollListener(TouchInterceptRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        TouchInterceptRecyclerView.setForceTouchUp(view, newState == RecyclerView.SCROLL_STATE_SETTLING);
    }
}
