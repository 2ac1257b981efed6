/*
 * Reads the screen height and converts dp to pixels, both from the context's display metrics.
 */
package li.app.core.feature.util;

import android.content.Context;

/** Screen height and unit conversion. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel; for example, 8dp at density 2.75 gives 22.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
