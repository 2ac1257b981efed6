// Stand-in: the analytics backend's event calls (Kotlin $default shapes); they only log.
package app.core.main.feature.analytics;

import android.util.Log;

public final class EventReporter {
    private EventReporter() {
    }

    public static void track(String event, String page, String button, String source, String a, String b, String c, String tag, String d, String action, String e, String f, String g, String h, String i, String j, String k, int mask, Object marker) {
        Log.d("EventReporter", event + " " + page + " " + button + " " + action);
    }

    public static void trackPage(String page, String from, String source, String a, String tag, String b, String c, String d, String imageUrl, String e, String f, String g, int mask, Object marker) {
        Log.d("EventReporter", "page " + page + " " + from);
    }
}
