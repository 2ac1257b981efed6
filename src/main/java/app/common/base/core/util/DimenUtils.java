/*
 * Converts dp to pixels by the display density, rounding to the nearest pixel: 10 dp at density
 * 1.5 gives 15.
 */
package app.common.base.core.util;

import android.content.Context;

public final class DimenUtils {
    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
