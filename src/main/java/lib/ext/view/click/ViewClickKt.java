package lib.ext.view.click;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Click listeners that drop a second click within the interval (default 500 ms). */
public final class ViewClickKt {
    public static final long DEFAULT_INTERVAL = 500L;

    private ViewClickKt() {
    }

    // Bit 0 of the mask gives the interval its default.
    public static void setThrottledClick(View view, long interval, Function1<? super View, Unit> block, int mask, Object marker) {
        long gap = (mask & 1) != 0 ? DEFAULT_INTERVAL : interval;
        long[] last = {-gap - 1};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (now - last[0] > gap) {
                last[0] = now;
                block.invoke(v);
            }
        });
    }
}
