/*
 * Pads each swatch by 6 dp on the left and right, so neighbours sit 12 dp apart.
 */
package lib.feature.text.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lib.base.util.ui.display.DensityUtils;

/**
 * Spaces the colour swatches apart.
 */
public final class ColorItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public ColorItemDecoration(Context context) {
        // Converted once: at density 2 this is 12 px.
        space = DensityUtils.dpToPx(context, 6f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, 0, space, 0);
    }
}
