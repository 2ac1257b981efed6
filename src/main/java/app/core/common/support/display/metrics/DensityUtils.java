/*
 * Multiplies dp by the screen density and rounds, so 10 dp at density 2.75 is 27.5, which becomes
 * 28 px.
 */
package app.core.common.support.display.metrics;

import android.content.Context;

/** Turns dp into pixels. */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int toPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
