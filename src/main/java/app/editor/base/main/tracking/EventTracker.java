/*
 * Forwards the editor's analytics calls to EventReporter.report, each method mapping its own
 * arguments onto that call's fourteen positional slots and filling the last two with 0 and null.
 */
package app.editor.base.main.tracking;

import li.app.core.feature.report.EventReporter;

/** The editor's analytics calls, handed to the in-memory event reporter. */
public final class EventTracker {
    private EventTracker() {
    }

    /**
     * Passes event and p1 through p11 in order; p12 through p16, mask and marker are not read.
     */
    public static void trackClick$default(String event, String p1, String p2, String module, String p4,
            String p5, String p6, String page, String p8, String p9, String p10, String p11, String p12,
            String p13, String p14, String p15, String p16, int mask, Object marker) {
        EventReporter.report(event, p1, p2, module, p4, p5, p6, page, p8, p9, p10, p11, 0, null);
    }

    /**
     * Passes all twelve string arguments in order; mask and marker are not read.
     */
    public static void trackShow$default(String event, String entry, String module, String p3, String page,
            String p5, String p6, String p7, String p8, String p9, String p10, String p11, int mask, Object marker) {
        EventReporter.report(event, entry, module, p3, page, p5, p6, p7, p8, p9, p10, p11, 0, null);
    }

    /**
     * The four given values fill the first slots and the remaining eight string slots get null.
     */
    public static void trackEvent(String event, String key, String page, String value) {
        EventReporter.report(event, key, page, value, null, null, null, null, null, null, null, null, 0, null);
    }

    public static void trackEntry(String event, String entry, String page, String key, String value) {
        EventReporter.report(event, entry, page, key, value, null, null, null, null, null, null, null, 0, null);
    }
}
