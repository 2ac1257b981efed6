package lib.core.module.base.stats;

import android.util.Log;

// Analytics events: the backend is an outside service, so events go to the log only.
public final class EventTracker {
    private EventTracker() {
    }

    public static void logDuration$default(String event, Object... params) {
        Log.d("EventTracker", "logDuration$default " + event);
    }

    public static void logClick$default(String event, Object... params) {
        Log.d("EventTracker", "logClick$default " + event);
    }

    public static void logResult$default(String event, Object... params) {
        Log.d("EventTracker", "logResult$default " + event);
    }
}
