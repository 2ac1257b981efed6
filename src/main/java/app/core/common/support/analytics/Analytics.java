/*
 * Forwards tracking calls to EventLogger as they are: init hands a screen name and its parameters
 * to logScreen, and track hands an event and its parameters to logEvent. Neither method adds,
 * drops or reorders anything, so every argument, mask and marker included, reaches the logger in
 * the position it was given.
 */
package app.core.common.support.analytics;

import app.common.lib.util.stats.EventLogger;

/** The same event tracking as EventLogger under another name: init logs a screen, track an event. */
public final class Analytics {

    private Analytics() {
    }

    public static void init(String screen, String source, String p2, String p3, String p4, String p5,
                            String p6, String p7, String p8, String p9, String p10, String p11, int mask, Object marker) {
        EventLogger.logScreen(screen, source, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, mask, marker);
    }

    public static void track(String event, String source, String action, String p3, String p4, String p5,
                             String p6, String p7, String p8, String p9, String p10, String p11, String p12,
                             String p13, String p14, String p15, String p16, int mask, Object marker) {
        EventLogger.logEvent(event, source, action, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, mask, marker);
    }
}
