package app.core.base.common.util;

import android.content.pm.ActivityInfo;

/** Screen helpers: the app's pages stand upright. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int defaultOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}
