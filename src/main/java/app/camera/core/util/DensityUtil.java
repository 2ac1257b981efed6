package app.camera.core.util;

import android.content.Context;

/** Unit conversions for the camera's panels. */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
