/*
 * Sets a click listener that runs the action unless the same view was clicked less than 500 ms
 * before.
 */
package app.base.view;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** Click handling that ignores a second click within the interval (double taps). */
public final class ViewClickHelper {
    public static final long INTERVAL_MS = 500L;

    private ViewClickHelper() {
    }

    public static void onClick(View view, Function0<?> action) {
        view.setOnClickListener(new View.OnClickListener() {
            private long last;

            @Override
            public void onClick(View v) {
                long now = android.os.SystemClock.elapsedRealtime();
                // last stays 0 until the first click, and dropped clicks do not move it, so clicks
                // at 1000, 1300 and 1600 ms run at 1000 and 1600.
                if (last != 0 && now - last < INTERVAL_MS) {
                    return;
                }
                last = now;
                action.invoke();
            }
        });
    }
}
