/*
 * Writes show and click tracking events to the debug log under one tag. Each line holds only the
 * page, item and url; the other arguments don't appear in it.
 */
package app.common.core.util.track;

import android.util.Log;

/** Show and click tracking: writes each event to the log; no analytics backend is joined. */
public final class EventTracker {
    private static final String TAG = "EventTracker";

    private EventTracker() {
    }

    public static void trackShow(String page, Object a, String item, String supplier, Object b, String url,
                                 Object c, Object d, Object e, Object f, Object g, Object h, int mask, Object marker) {
        // The line is "show", then page, item and url, separated by spaces. A null value prints as
        // "null".
        Log.d(TAG, "show " + page + " " + item + " " + url);
    }

    public static void trackClick(String page, Object a, Object b, String item, String supplier, Object c, String url,
                                  Object d, Object e, Object f, Object g, Object h, Object i, Object j, Object k,
                                  Object l, Object m, int mask, Object marker) {
        // Same format as trackShow, prefixed with "click".
        Log.d(TAG, "click " + page + " " + item + " " + url);
    }
}
