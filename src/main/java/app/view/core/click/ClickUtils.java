package app.view.core.click;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;

// Click listeners that drop a click coming within the interval after the last one.
public final class ClickUtils {
    public static final long DEFAULT_INTERVAL_MS = 500L;

    private ClickUtils() {
    }

    public static void throttleClick(View view, long intervalMs, Function1<? super View, ?> onClick) {
        if (view == null) {
            return;
        }
        final long[] last = {Long.MIN_VALUE / 2};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (now - last[0] < intervalMs) {
                return;
            }
            last[0] = now;
            onClick.invoke(v);
        });
    }

    /** throttleClick() with its defaults: mask 1 (the interval left out) takes the default interval. */
    public static void throttleClick$default(View view, long intervalMs, Function1<? super View, ?> onClick, int mask, Object marker) {
        throttleClick(view, (mask & 1) != 0 ? DEFAULT_INTERVAL_MS : intervalMs, onClick);
    }
}
