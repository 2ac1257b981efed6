/*
 * Sets the status bar's colour and icon shade on an activity's window. The light flag needs
 * Android 6, so check StatusBarChecker first.
 */
package app.camera.core.feature.statusbar;

import android.app.Activity;
import android.view.View;

public final class StatusBarUtils {
    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /** light: dark icons on a light bar. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        // The current flags are read first so that only the light-status-bar bit changes and the
        // other system UI flags stay as set.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
