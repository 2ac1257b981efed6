/*
 * Decides whether a splash ad may be shown by comparing the time since the last recorded
 * impression with a cooldown read from the remote PreferenceStore. The impression time lives in a
 * lazily created, process-wide SharedPreferences file: markShown writes it and shouldShowAd reads
 * it. Both use the boot-relative elapsedRealtime clock, so the two must keep using the same clock.
 */
package splash.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import platform.config.remote.PreferenceStore;

import li.protect.strings.runtime.StringDecoder;

public final class CooldownStore {
    public static volatile SharedPreferences preferences;
    public static final String PREFS_NAME;
    public static final String DURATION_KEY;
    public static final String TIMESTAMP_KEY;
    public static final CooldownStore INSTANCE;

    static {
        StringDecoder.decode("");
        PREFS_NAME = StringDecoder.decode("");
        DURATION_KEY = StringDecoder.decode("");
        TIMESTAMP_KEY = StringDecoder.decode("");
        INSTANCE = new CooldownStore();
    }

    /**
     * The volatile field plus a second check inside the lock means the file is opened only once,
     * even when threads race. Using the application context keeps the cached instance from holding
     * on to an activity.
     */
    public final SharedPreferences prefs(Context context) {
        if (preferences == null) {
            synchronized (this) {
                if (preferences == null) {
                    SharedPreferences sharedPreferences = context.getApplicationContext()
                            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                    preferences = sharedPreferences;
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        SharedPreferences sharedPreferences2 = preferences;
        Intrinsics.checkNotNull(sharedPreferences2);
        return sharedPreferences2;
    }

    public final Long getLastShownTime(Context context) {
        // -1 marks a missing value, so a stored -1 also reads as never shown.
        long time = prefs(context).getLong(TIMESTAMP_KEY, -1L);
        return time != -1L ? time : null;
    }

    /**
     * 判断是否应展示广告
     */
    public final boolean shouldShowAd(Context context) {
        long cooldownTime = getCooldownMillis();
        // A configured -1 turns ads off. A missing or non-numeric value yields 0, which blocks
        // only when the elapsed gap is exactly 0.
        if (cooldownTime == -1L) {
            return false;
        }
        Long now = getLastShownTime(context);
        if (now != null) {
            // elapsedRealtime restarts at boot, so a negative gap allows the ad. For example,
            // cooldown 60000, last 10000 and now 50000 give a gap of 40000, so no ad is shown.
            long diff = elapsedMillis() - now;
            if (diff >= 0 && diff <= cooldownTime) {
                return false;
            }
        }
        return true;
    }

    public final long elapsedMillis() {
        return SystemClock.elapsedRealtime();
    }

    public final long getCooldownMillis() {
        String defaultSplashADCooldownms = PreferenceStore.INSTANCE.getString(DURATION_KEY, null);
        Long cooldownMillis = null;
        if (defaultSplashADCooldownms != null) {
            cooldownMillis = StringsKt.toLongOrNull(defaultSplashADCooldownms);
        }
        return cooldownMillis != null ? cooldownMillis : 0L;
    }

    /**
     * Saves the current time as the last impression time.
     */
    public final void markShown(Context context) {
        long now = elapsedMillis();
        SharedPreferences.Editor editor = prefs(context).edit();
        Intrinsics.checkNotNullExpressionValue(editor, StringDecoder.decode(""));
        editor.putLong(TIMESTAMP_KEY, now);
        editor.apply();
    }
}
