/*
 * The last accepted time sits in one static field, so an accepted click blocks every caller of
 * canClick in the process for 500 ms.
 */
package app.core.photo.edit.util;

import android.os.SystemClock;

/** Lets one click through per half second. */
public final class ClickGuard {
    /**
     * Starts 1000 ms in the past, so the first call passes even when uptime is still near zero.
     */
    public static long lastClick = -1000;

    public static synchronized boolean canClick() {
        long now = SystemClock.uptimeMillis();
        // A refused click leaves lastClick unchanged: with clicks at 1000 and 1400 ms the second
        // is refused, and a third at 1500 ms passes.
        if (now - lastClick < 500) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
