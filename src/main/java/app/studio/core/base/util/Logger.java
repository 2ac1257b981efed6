/*
 * Writes debug messages to the Android log under the caller's tag.
 */
package app.studio.core.base.util;

import android.util.Log;

public final class Logger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
