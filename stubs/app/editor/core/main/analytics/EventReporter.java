// Stand-in for the analytics backend's event reporter (outside service): it keeps what is
// reported, in memory, and sends nothing.
package app.editor.core.main.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventReporter {
    public static final List<String> REPORTED = Collections.synchronizedList(new ArrayList<>());

    private EventReporter() {
    }

    /** Kotlin-style call with its default mask: the event, then its fields (null where not given). */
    public static void report(String event, String p1, String p2, String p3, String p4, String p5, String p6,
                              String p7, String p8, String p9, String p10, String p11, String p12, String p13,
                              String p14, String p15, int mask, Object marker) {
        REPORTED.add(event + "|" + p2 + "|" + p9);
    }

    /** The same call with one field more (the action, last but six). */
    public static void report(String event, String p1, String p2, String p3, String p4, String p5, String p6,
                              String p7, String p8, String p9, String p10, String p11, String p12, String p13,
                              String p14, String p15, String p16, int mask, Object marker) {
        REPORTED.add(event + "|" + p3 + "|" + p10);
    }
}
