package app.base.core.util.storage;

import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Screen and rotation arithmetic for the camera screens.
 */
public final class CameraMath {
    /** The screen's size in pixels, x the width and y the height. */
    public static Point getScreenSize() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static Point screenSize() {
        return getScreenSize();
    }
}
