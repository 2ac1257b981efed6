/*
 * Reads the pixel width or height from the context's resource display metrics; each call reads
 * them again.
 */
package app.device.base.util.display;

import android.content.Context;

/** The screen's size in pixels. */
public final class ScreenSize {
    private ScreenSize() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
