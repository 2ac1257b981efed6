// Stand-in for the analytics backend (outside service): events go to the log only.
package app.studio.core.editor.stats;

import android.util.Log;

public final class EventReporter {
    private EventReporter() {
    }

    public static void logEvent(String event, String p1, String p2, String p3, String p4, String p5) {
        Log.d("EventReporter", event + " " + p2);
    }

    public static void logValueEvent(String event, String p1, String p2, String p3, String p4, String p5, String p6, String value) {
        Log.d("EventReporter", event + " " + p3 + " " + value);
    }
}
