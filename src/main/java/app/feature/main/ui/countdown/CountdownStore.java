/*
 * Stores the banner and pie countdowns' end times and last-applied wait lengths in the "countdown"
 * shared prefs file and reads the configured wait lengths from PreferenceStore, all defaulting to
 * 0. The format methods turn a remaining time in milliseconds into two-digit clock fields.
 */
package app.feature.main.ui.countdown;

import java.util.Locale;

import base.storage.prefs.PreferenceStore;

import com.filter.camera.common.pref.CommonSharedPrefs;

import support.app.context.AppContextHolder;

/**
 * The home's two countdowns (banner and pie): their end times and the wait lengths last applied are
 * kept on the device; the wait lengths come from the remote settings (0 until they are set).
 */
public final class CountdownStore {
    private CountdownStore() {
    }

    /**
     * A key never written reads as 0, so an unset end time or last wait is 0.
     */
    private static long get(String key) {
        return CommonSharedPrefs.getLong("countdown", AppContextHolder.getContext(), key, 0L);
    }

    private static void put(String key, long value) {
        CommonSharedPrefs.putLong("countdown", AppContextHolder.getContext(), key, value);
    }

    public static long getBannerWaitDuration() { return PreferenceStore.getLong("countdown_banner_wait", 0L); }
    public static long getLastBannerWaitDuration() { return get("countdown_banner_last_wait"); }
    public static void setLastBannerWaitDuration(long v) { put("countdown_banner_last_wait", v); }
    public static long getBannerEndTime() { return get("countdown_banner_end"); }
    public static void setBannerEndTime(long v) { put("countdown_banner_end", v); }
    public static long getPieWaitDuration() { return PreferenceStore.getLong("countdown_pie_wait", 0L); }
    public static long getLastPieWaitDuration() { return get("countdown_pie_last_wait"); }
    public static void setLastPieWaitDuration(long v) { put("countdown_pie_last_wait", v); }
    public static long getPieEndTime() { return get("countdown_pie_end"); }
    public static void setPieEndTime(long v) { put("countdown_pie_end", v); }

    /**
     * A wait length of 0 or less, including one never set, turns the pie wait off.
     */
    public static boolean isPieWaitEnabled() {
        return getPieWaitDuration() > 0;
    }

    /**
     * Negative times clamp to 0; hours don't wrap, so 90,061,000 ms gives "25" and 100 hours or
     * more gives three digits.
     */
    public static String formatHours(long ms) {
        return String.format(Locale.US, "%02d", Math.max(ms, 0) / 3600000L);
    }

    /**
     * Minutes within the hour: 3,725,000 ms is 62 whole minutes, so 62 % 60 gives "02".
     */
    public static String formatMinutes(long ms) {
        return String.format(Locale.US, "%02d", Math.max(ms, 0) / 60000L % 60);
    }

    /**
     * Seconds within the minute: 3,725,000 ms is 3,725 seconds, so 3725 % 60 gives "05".
     */
    public static String formatSeconds(long ms) {
        return String.format(Locale.US, "%02d", Math.max(ms, 0) / 1000L % 60);
    }
}
