package app.base.core.common.event;

import android.os.SystemClock;

/** Lets a click through only when the last one let through is at least the given time ago. */
public final class ClickGuard {
    private static long lastClick = Long.MIN_VALUE / 2;

    private ClickGuard() {
    }

    public static synchronized boolean canClick(long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < intervalMs) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
