package app.feature.main.common.widget;

import android.view.View;

/** Sizes of views that may not be laid out yet. */
public final class ViewSizeUtils {
    private ViewSizeUtils() {
    }

    /** The view's height: its laid-out height, else the height it measures to unconstrained. */
    public static int measureHeight(View view) {
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        return view.getMeasuredHeight();
    }
}
