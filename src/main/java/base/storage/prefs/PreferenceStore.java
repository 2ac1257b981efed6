/*
 * Reads and writes typed values in one private preferences file. The file is looked up from the
 * application context on each call.
 */
package base.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import base.context.app.AppHolder;

/** The remote settings as last received, kept in shared preferences (unset keys give the default). */
public final class PreferenceStore {
    public static final String FILE = "remote_config";

    private PreferenceStore() {
    }

    private static SharedPreferences prefs() {
        // Android returns the same cached SharedPreferences instance for the same name, so this
        // lookup on every call does not reopen the file.
        return AppHolder.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        // apply() updates memory at once, so an immediate read sees the new value, and writes to
        // disk in the background without reporting failure.
        prefs().edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
