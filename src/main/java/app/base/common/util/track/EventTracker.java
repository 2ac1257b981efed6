package app.base.common.util.track;

import android.util.Log;

// Analytics events: the backend is an outside service, so events go to the log only.
public final class EventTracker {
    private EventTracker() {
    }

    public static void trackAdEvent(String event, Object... params) {
        Log.d("EventTracker", "trackAdEvent " + event);
    }

    public static void trackImpression(String event, Object... params) {
        Log.d("EventTracker", "trackImpression " + event);
    }

    public static void trackShow(String event, Object... params) {
        Log.d("EventTracker", "trackShow " + event);
    }

    public static void trackClick(String event, Object... params) {
        Log.d("EventTracker", "trackClick " + event);
    }
}
