package app.common.core.util.helper;

import android.os.SystemClock;

/**
 * Lets one click through per interval (half a second unless given), so that a double tap acts once.
 */
public final class ClickThrottle {
    public static long lastClick = Long.MIN_VALUE / 2;

    public static boolean isAllowed() {
        return isAllowedWithInterval(500L);
    }

    public static synchronized boolean isAllowedWithInterval(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < interval) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
