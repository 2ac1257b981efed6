// Stand-in for the analytics backend's camera events (outside service): it logs only.
package app.camera.core.feature.tracking;

import android.util.Log;

public final class EventTracker {
    public static final String TAG = "EventTracker";

    public static void trackEvent(String event, String source, String action, String p1, String p2, String p3,
            String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11,
            String p12, String p13, String p14, int mask, Object marker) {
        Log.d(TAG, event + " " + source + " " + action + " " + p1 + " " + p4);
    }

    public static void setCommonParams(String page, String source, String p1, String p2, String p3, String p4,
            String p5, String p6, String p7, String p8, String p9, String p10, int mask, Object marker) {
        Log.d(TAG, "page " + page + " " + source);
    }
}
