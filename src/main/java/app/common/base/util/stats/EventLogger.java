/*
 * Every method here only writes a debug log line, and most of the arguments are ignored.
 */
package app.common.base.util.stats;

import android.util.Log;

/** Event tracking: writes each event to the log; no analytics backend is joined. */
public final class EventLogger {
    private static final String TAG = "EventLogger";

    private EventLogger() {
    }

    public static void logEvent(String event, String a, String b, String c, String d, String e, String f, String g) {
        // Only the event name and the third, fourth and sixth arguments reach the log; a null
        // argument prints as "null".
        Log.d(TAG, event + " " + c + " " + d + " " + f);
    }

    public static void logTimedEvent(String event, String a, String b, String c, String d, String e, String f, String g,
                                     long start, long duration) {
        // The start time is not logged; only the name, the third argument and the duration are.
        Log.d(TAG, event + " " + c + " " + duration);
    }

    public static void logShow(String event, String a, String b) {
        Log.d(TAG, "show " + event);
    }
}
