package app.base.core.util.storage;

import android.os.SystemClock;

// Lets one click through per interval: a second click within 500 ms is dropped.
public final class ClickGuard {
    public static final long INTERVAL_MS = 500L;
    public static long lastClick = Long.MIN_VALUE / 2;

    private ClickGuard() {
    }

    public static synchronized boolean isAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < INTERVAL_MS) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
