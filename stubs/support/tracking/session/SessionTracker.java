// Stand-in for the analytics backend's session tracking (outside service): counts the calls in memory.
package support.tracking.session;

public final class SessionTracker {
    private static int calls;

    private SessionTracker() {
    }

    public static void startSession() {
        calls++;
    }

    public static void flush() {
        calls++;
    }

    public static int getCalls() {
        return calls;
    }
}
