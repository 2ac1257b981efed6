package app.camera.core.feature.statusbar;

import android.app.Activity;
import android.os.Build;

public final class StatusBarChecker {
    /** Whether the status bar's colour and icon shade can be set (Android 6 and later). */
    public static boolean isSupported(Activity activity) {
        return activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
