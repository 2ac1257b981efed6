/*
 * Returns the display metrics' pixel width and height from the context's resources as a Point,
 * with x as width and y as height.
 */
package app.core.photo.common.util;

import android.content.Context;
import android.graphics.Point;

/** The screen's size in pixels. */
public final class ScreenUtils {
    public static Point getScreenSize(Context context) {
        return new Point(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
    }
}
