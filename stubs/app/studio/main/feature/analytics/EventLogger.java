// Stand-in for the analytics backend (outside service): events go to the log only.
package app.studio.main.feature.analytics;

import android.util.Log;

import java.util.Arrays;

public final class EventLogger {
    private EventLogger() {
    }

    public static void track$default(Object... args) {
        Log.d("EventLogger", Arrays.toString(args));
    }
}
