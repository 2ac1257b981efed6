/*
 * Passes each call straight on to DisplayUtils, so both give the same pixel values from the
 * context's display metrics.
 */
package app.photo.studio.common.util;

import android.content.Context;

import app.photo.editor.base.util.display.DisplayUtils;

/** Screen size and dp conversion (hands on to DisplayUtils). */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return DisplayUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DisplayUtils.getScreenHeight(context);
    }

    public static int dpToPx(Context context, float dp) {
        // Rounded as DisplayUtils does: 3 dp at density 1.5 gives 4.5, rounded to 5 px.
        return DisplayUtils.dpToPx(context, dp);
    }
}
