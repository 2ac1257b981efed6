// Stand-in for the analytics backend's event log (outside service): it logs only.
package app.common.core.util.stats;

import android.util.Log;

public final class EventLogger {
    public static void logEvent(String event, Object a, Object b, Object c, String value) {
        Log.d("EventLogger", event + " " + value);
    }
}
