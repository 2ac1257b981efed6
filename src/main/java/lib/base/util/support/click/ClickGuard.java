package lib.base.util.support.click;

import android.os.SystemClock;

/**
 * Lets one click through in each half second, so that a double tap acts once.
 */
public final class ClickGuard {
    public static final long INTERVAL_MS = 500L;
    public static long lastClick = -INTERVAL_MS;

    public static synchronized boolean allow() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < INTERVAL_MS) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
