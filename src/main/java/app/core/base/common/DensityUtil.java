/*
 * Converts dp to pixels without rounding: 10 dp at density 2.0 gives 20.0.
 */
package app.core.base.common;

import android.content.Context;

/** Unit conversions. */
public final class DensityUtil {
    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
