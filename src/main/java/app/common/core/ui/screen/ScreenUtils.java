/*
 * Reads the display's pixel size from the context's resource display metrics and returns it as a
 * Point.
 */
package app.common.core.ui.screen;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/** The screen's size in pixels. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // x holds the width and y the height, both in pixels.
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
