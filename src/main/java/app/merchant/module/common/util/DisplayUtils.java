/*
 * Converts density-independent units to pixels for the current display.
 */
package app.merchant.module.common.util;

import android.content.Context;

/** Unit conversions of the store module. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // For example, 10 dp at density 2.75 gives 27.5, which rounds to 28 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
