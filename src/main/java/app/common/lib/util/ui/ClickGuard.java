package app.common.lib.util.ui;

import android.os.SystemClock;

/** Lets one click through in each half second, so that a double tap acts once. */
public final class ClickGuard {
    private static final long GAP_MILLS = 500L;
    private static long lastClick = -GAP_MILLS;

    private ClickGuard() {
    }

    public static boolean isEnabled() {
        long now = SystemClock.elapsedRealtime();
        if (now >= lastClick && now - lastClick < GAP_MILLS) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
