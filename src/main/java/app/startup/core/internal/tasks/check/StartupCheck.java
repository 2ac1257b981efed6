package app.startup.core.internal.tasks.check;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.startup.PlatformInfo;

/** The check at the end of the start: hands the home activity to the platform module. */
public final class StartupCheck {
    public static final StartupCheck instance = new StartupCheck();

    // Bit 2 of the mask means the callback argument was left out.
    public static void check(StartupCheck startupCheck, Activity activity, Function0<Unit> callback, int mask, Object marker) {
        startupCheck.check(activity, (mask & 2) != 0 ? null : callback);
    }

    public void check(Activity activity, Function0<Unit> callback) {
        PlatformInfo.Companion.getPlatformInfo().attachActivity(activity);
        if (callback != null) {
            callback.invoke();
        }
    }
}
