package app.core.base.ui.helper;

import android.os.SystemClock;

// Lets one click through per interval: a second click within 500 ms is dropped.
public final class ClickGuard {
    public static final long INTERVAL_MS = 500L;
    public static long lastClick = -INTERVAL_MS;

    private ClickGuard() {
    }

    public static synchronized boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < INTERVAL_MS) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
