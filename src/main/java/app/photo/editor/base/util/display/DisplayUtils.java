/*
 * Reads screen size and density from the context's display metrics.
 */
package app.photo.editor.base.util.display;

import android.content.Context;

/** Screen size and unit conversions. */
public final class DisplayUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, float dp) {
        // For example, 10 dp at density 2.625 is 26.25, rounded to 26 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
