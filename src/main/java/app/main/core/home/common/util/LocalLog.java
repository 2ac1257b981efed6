package app.main.core.home.common.util;

import android.util.Log;

/** The home's debug log: on when the tag's log level is DEBUG. */
public final class LocalLog {
    private static final String TAG = "Home";

    private LocalLog() {
    }

    public static boolean isLoggable() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static String getTag() {
        return TAG;
    }
}
