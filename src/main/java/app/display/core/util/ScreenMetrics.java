/*
 * Reports the whole screen's pixel size from the system display metrics, not from any activity's
 * window.
 */
package app.display.core.util;

import android.content.res.Resources;

/** The screen's size in pixels. */
public final class ScreenMetrics {
    private ScreenMetrics() {
    }

    public static int width() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int height() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
