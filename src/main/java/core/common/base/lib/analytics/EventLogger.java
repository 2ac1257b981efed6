/*
 * Writes each analytics call to Logcat at debug level under the "EventLogger" tag.
 */
package core.common.base.lib.analytics;

import android.util.Log;

// Analytics events: the backend is an outside service, so events go to the log only.
public final class EventLogger {
    private EventLogger() {
    }

    /**
     * The method name is prefixed to the event in the log line, so the calls can be told apart.
     * The params are accepted but never logged.
     */
    public static void logEvent(String event, Object... params) {
        Log.d("EventLogger", "logEvent " + event);
    }

    public static void logScreen(String event, Object... params) {
        Log.d("EventLogger", "logScreen " + event);
    }

    public static void logView(String event, Object... params) {
        Log.d("EventLogger", "logView " + event);
    }

    public static void logPageView(String event, Object... params) {
        Log.d("EventLogger", "logPageView " + event);
    }

    /**
     * Only the event is logged; the "$default" part of the method name does not appear in the log
     * line.
     */
    public static void logClear$default(String event, Object... params) {
        Log.d("EventLogger", "logClear " + event);
    }

    public static void logTrack$default(String event, Object... params) {
        Log.d("EventLogger", "logTrack " + event);
    }
}
