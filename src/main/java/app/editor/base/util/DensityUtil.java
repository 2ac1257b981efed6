/*
 * Converts dp to pixels by delegating to the camera module's DensityUtil with the given context.
 */
package app.editor.base.util;

import android.content.Context;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static float dpToPx(Context context, float dp) {
        return app.camera.core.util.DensityUtil.dpToPx(context, dp);
    }
}
