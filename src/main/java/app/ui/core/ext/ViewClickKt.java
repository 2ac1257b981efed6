package app.ui.core.ext;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A click listener that ignores clicks within the interval after the last one. */
public final class ViewClickKt {
    public static final long DEFAULT_INTERVAL_MS = 500L;

    private ViewClickKt() {
    }

    // Bit 1 of the mask means the interval was left out.
    public static void setOnSingleClick(View view, long intervalMs, Function1<? super View, Unit> action, int mask, Object marker) {
        setOnSingleClick(view, (mask & 1) != 0 ? DEFAULT_INTERVAL_MS : intervalMs, action);
    }

    public static void setOnSingleClick(View view, long intervalMs, Function1<? super View, Unit> action) {
        view.setOnClickListener(new View.OnClickListener() {
            private long last;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (last != 0 && now - last < intervalMs) {
                    return;
                }
                last = now;
                action.invoke(v);
            }
        });
    }
}
