package app.common.lib.util.stats;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's event tracking: each event or screen view, with the values given, is written to the
 * log under the tag "EventLogger" (no analytics backend is joined). The Kotlin-default forms take
 * a mask whose bit i leaves value i out.
 */
public final class EventLogger {
    public static final String TAG = "EventLogger";

    private EventLogger() {
    }

    private static void log(String kind, int mask, String... values) {
        List<String> given = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            if ((mask & (1 << i)) == 0) {
                given.add(values[i]);
            }
        }
        Log.i(TAG, kind + " " + given);
    }

    public static void logEvent(String event, String source, String action, String p3, String p4, String p5,
                                String p6, String p7, String p8, String p9, String p10, String p11, String p12,
                                String p13, String p14, String p15, String p16, int mask, Object marker) {
        log("event", mask, event, source, action, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16);
    }

    public static void logScreen(String screen, String source, String p2, String p3, String p4, String p5,
                                 String p6, String p7, String p8, String p9, String p10, String p11, int mask, Object marker) {
        log("screen", mask, screen, source, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11);
    }
}
