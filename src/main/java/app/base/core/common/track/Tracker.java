package app.base.core.common.track;

import android.util.Log;

// Analytics events: the backend is an outside service, so events go to the log only.
public final class Tracker {
    private Tracker() {
    }

    public static void trackClick$default(String event, Object... params) {
        Log.d("Tracker", "click " + event);
    }

    public static void trackEvent$default(String event, Object... params) {
        Log.d("Tracker", "event " + event);
    }
}
