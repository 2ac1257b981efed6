/*
 * Stores and reads boolean flags in one private SharedPreferences file. Writes use apply, so they
 * are saved to disk in the background, and a read right after still sees the new value.
 */
package app.filter.core.module.prefs;

import android.content.Context;

/**
 * The app's flags kept across starts.
 */
public final class PrefsHelper {

    public static final PrefsHelper INSTANCE = new PrefsHelper();

    private static final String FILE = "app_prefs";

    private PrefsHelper() {
    }

    public void setBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
