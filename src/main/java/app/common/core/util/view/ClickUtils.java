package app.common.core.util.view;

import android.os.SystemClock;

/** Lets a click through only when the last one let through is at least half a second ago. */
public final class ClickUtils {
    private static long lastClick = Long.MIN_VALUE / 2;

    private ClickUtils() {
    }

    public static synchronized boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < 500L) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
