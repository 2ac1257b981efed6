package lib.base.core.common.util;

import android.os.SystemClock;

/** Lets one action through at a time: a second one within the given pause is dropped. */
public final class ActionGate {
    private static long nextAllowed;

    private ActionGate() {
    }

    public static boolean isReady() {
        return SystemClock.uptimeMillis() >= nextAllowed;
    }

    public static boolean tryPass(long pauseMillis) {
        if (!isReady()) {
            return false;
        }
        nextAllowed = SystemClock.uptimeMillis() + pauseMillis;
        return true;
    }
}
