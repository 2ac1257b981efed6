/*
 * Formats a millisecond duration as clock-style text, adding the hour field only when it is
 * nonzero.
 */
package app.common.core.format.time;

import android.content.Context;

import java.util.Locale;

/** A media duration as m:ss, or h:mm:ss from an hour on. */
public final class DurationFormatter {
    private DurationFormatter() {
    }

    public static String format(Context context, long durationMs) {
        // Negative durations become zero, and leftover milliseconds are dropped: 3,725,400 ms is
        // 3725 s, which gives 1:02:05, and 59,999 ms gives 0:59.
        long seconds = Math.max(0L, durationMs) / 1000L;
        long hours = seconds / 3600L;
        long minutes = seconds % 3600L / 60L;
        long rest = seconds % 60L;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest)
                : String.format(Locale.US, "%d:%02d", minutes, rest);
    }
}
