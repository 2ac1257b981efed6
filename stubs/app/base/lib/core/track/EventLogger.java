// Stand-in: the analytics backend's event log; it only logs.
package app.base.lib.core.track;

import android.util.Log;

public final class EventLogger {
    private EventLogger() {
    }

    public static void log(String event, String key, String value) {
        Log.d("EventLogger", event + " " + key + " " + value);
    }
}
