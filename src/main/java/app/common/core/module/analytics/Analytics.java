package app.common.core.module.analytics;

import android.util.Log;

// Analytics events: the backend is an outside service, so events go to the log only.
public final class Analytics {
    private Analytics() {
    }

    public static void logEvent(String event, Object... params) {
        Log.d("Analytics", "logEvent " + event);
    }

    public static void logShow(String event, Object... params) {
        Log.d("Analytics", "logShow " + event);
    }

    public static void logDeviceEvent(String event, Object... params) {
        Log.d("Analytics", "logDeviceEvent " + event);
    }
}
