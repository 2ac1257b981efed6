// Stand-in for the analytics backend's click and action log (outside service): it logs only.
package app.common.core.util.stats;

import android.util.Log;

public final class ActionLogger {
    public static final String TAG = "ActionLogger";

    public static void logAction(String page, String action) {
        Log.d(TAG, page + " " + action);
    }

    public static void logClick(String page, String target, Object extra) {
        Log.d(TAG, page + " " + target + " " + extra);
    }

    public static void logClickWithExtra(String page, String target, String key, Object a, Object b, String value) {
        Log.d(TAG, page + " " + target + " " + key + "=" + value);
    }
}
