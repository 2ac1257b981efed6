package app.base.core.common.analytics;

import android.util.Log;

/** Event tracking: writes each event to the log; no analytics backend is joined. */
public final class EventLogger {
    private static final String TAG = "EventLogger";

    private EventLogger() {
    }

    public static void logEvent(String event, String key) {
        Log.d(TAG, event + " " + key);
    }

    public static void logEventWithValue(String event, String key, String value) {
        Log.d(TAG, event + " " + key + "=" + value);
    }
}
