package core.common.base.lib.analytics;

import android.util.Log;

// Analytics events: the backend is an outside service, so events go to the log only.
public final class EventLogger {
    private EventLogger() {
    }

    public static void logEvent(String event, Object... params) {
        Log.d("EventLogger", "logEvent " + event);
    }

    public static void logScreen(String event, Object... params) {
        Log.d("EventLogger", "logScreen " + event);
    }
}
