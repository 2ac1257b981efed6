// Stand-in for the analytics backend's click reports (outside service): it logs only.
package app.common.base.core.stats;

import android.util.Log;

public final class ActionReporter {
    public static void reportEvent(String page, String action, Object extra) {
        Log.d("ActionReporter", page + " " + action + " " + extra);
    }

    public static void reportClick(String page, String target) {
        Log.d("ActionReporter", page + " " + target);
    }
}
