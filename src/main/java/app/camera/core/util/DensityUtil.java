/*
 * Converts dp to pixels using the display's density and reads the screen width in pixels.
 */
package app.camera.core.util;

import android.content.Context;

/** Unit conversions for the camera's panels. */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dp(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 1.5 is 15 px, and 3 dp is 4.5, which
        // rounds to 5.
        return Math.round(dpToPx(context, dp));
    }

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
