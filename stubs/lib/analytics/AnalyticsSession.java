// Stand-in for the analytics backend's session tracking (outside service): counts the calls in memory.
package lib.analytics;

public final class AnalyticsSession {
    private static int calls;

    private AnalyticsSession() {
    }

    public static void begin() {
        calls++;
    }

    public static int getCalls() {
        return calls;
    }
}
