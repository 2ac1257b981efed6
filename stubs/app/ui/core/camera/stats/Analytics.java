// Stand-in: the analytics backend's page and event calls; they only log.
package app.ui.core.camera.stats;

import android.util.Log;

import java.util.Map;

public final class Analytics {
    private Analytics() {
    }

    public static void page(String page, String source) {
        Log.d("Analytics", "page " + page + " " + source);
    }

    public static void event(String event, String value) {
        Log.d("Analytics", event + " " + value);
    }

    public static void eventWithParams(String event, String value, Map<String, String> params) {
        Log.d("Analytics", event + " " + value + " " + params);
    }
}
