/*
 * Static helpers over the private ad_prefs preferences file. Reads default to 0 or to the value
 * given, and mark keeps a count and a timestamp side by side.
 */
package app.sdk.core.ads.loader.config;

import android.content.Context;
import android.content.SharedPreferences;

/** The placements' counters and times, in shared preferences. */
public final class AdPrefs {
    public static final String FILE = "ad_prefs";
    public static final String COUNT_SUFFIX = "_count";
    public static final String LAST_TIME_SUFFIX = "_last_time";
    public static final String REQUEST_SUFFIX = "_request";

    private AdPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    /** Counts one more and stores now as the last time. */
    public static void mark(Context context, String key) {
        SharedPreferences p = prefs(context);
        // For key k, the count sits under k and the time under k_last_time, so a count of 2
        // becomes 3. apply writes to disk in the background.
        p.edit().putInt(key, p.getInt(key, 0) + 1).putLong(key + LAST_TIME_SUFFIX, System.currentTimeMillis()).apply();
    }
}
