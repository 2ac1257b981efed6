// Stand-in for the analytics backend's events (outside service): it logs only.
package app.common.base.core.stats;

import android.util.Log;

public final class EventTracker {
    public static void track(String event, Object a, Object b, Object c, String value) {
        Log.d("EventTracker", event + " " + value);
    }
}
