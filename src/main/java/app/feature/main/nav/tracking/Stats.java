package app.feature.main.nav.tracking;

import android.app.Activity;
import android.util.Log;

/** Counts the visits of the app's top screens: each is written to the log under "Stats". */
public final class Stats {
    public static final Stats INSTANCE = new Stats();

    private Stats() {
    }

    public void record(Activity from, String target) {
        Log.i("Stats", from.getClass().getSimpleName() + " -> " + target);
    }
}
