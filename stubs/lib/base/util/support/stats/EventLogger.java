// Stand-in for the analytics backend (outside service): events and pages go to the log only.
package lib.base.util.support.stats;

import android.util.Log;

import java.util.Map;

public class EventLogger {
    public static final String TAG = "EventLogger";

    public void logEvent(String category, String action, Map<?, ?> params, String targetId) {
        Log.d(TAG, category + " " + action + " " + params + " " + targetId);
    }

    public void logPage(String page, String source) {
        Log.d(TAG, "page " + page + " " + source);
    }
}
