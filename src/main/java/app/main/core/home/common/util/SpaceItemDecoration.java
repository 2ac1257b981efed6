/*
 * Adds a fixed gap to the right of every RecyclerView item; no other edge gets an offset.
 */
package app.main.core.home.common.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Leaves the given space after each list item. */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The space is in pixels, like all RecyclerView offsets, and the last item gets it too.
        outRect.right = space;
    }
}
