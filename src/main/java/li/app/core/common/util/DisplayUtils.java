/*
 * Values read from the current Resources' display metrics, so they follow the configuration of the
 * context passed in.
 */
package li.app.core.common.util;

import android.content.Context;

/** Screen sizes and unit conversions. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float dp2px(Context context, float dp) {
        // Not rounded. For example, 16dp at density 2.75 gives 44.0 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
