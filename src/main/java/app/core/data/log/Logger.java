package app.core.data.log;

import android.util.Log;

/** The data layer's log: each call writes to android's log under the given tag. */
public final class Logger {
    private static final String DEFAULT_TAG = "data";

    private Logger() {
    }

    private static String tag(String tag) {
        return tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
    }

    public static void debug(String message, String tag) {
        Log.d(tag(tag), message);
    }

    public static void error(String message, String tag) {
        Log.e(tag(tag), message);
    }

    /** Kotlin's info$default shape: a null tag means the default one. */
    public static void info(String message, String tag, int mask, Object marker) {
        Log.i(tag(tag), message);
    }
}
