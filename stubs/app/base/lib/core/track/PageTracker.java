// Stand-in: the analytics backend's page events; they only log.
package app.base.lib.core.track;

import android.util.Log;

public final class PageTracker {
    private PageTracker() {
    }

    public static void trackPageView(String page, String entry, String from, String extra, int count, int mode) {
        Log.d("PageTracker", "view " + page + " " + mode);
    }

    public static void trackClick(String page, String entry, String button, String from, String extra, int mode, String params) {
        Log.d("PageTracker", "click " + page + " " + button + " " + params);
    }

    public static void trackEnter(String page, String from, int mode) {
        Log.d("PageTracker", "enter " + page + " " + mode);
    }

    public static void trackResult(String page, String action, String from, String extra, int count, int mode, String result) {
        Log.d("PageTracker", "result " + page + " " + result);
    }
}
