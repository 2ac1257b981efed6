// Stand-in: the analytics backend's action events; they only log.
package app.base.lib.core.track;

import android.util.Log;

public final class ActionTracker {
    private ActionTracker() {
    }

    public static void trackAction(String action, String entry, String button, String a, String b, String c, String d, String e, String params, String url, int mode) {
        Log.d("ActionTracker", action + " " + button + " " + params + " " + url);
    }
}
