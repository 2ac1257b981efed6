/*
 * Converts dp to pixels by the display density; for example, 16 dp at density 2.75 is 44 px.
 */
package app.filter.core.util;

import android.content.Context;

public final class DensityUtil {

    private DensityUtil() {
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
