/*
 * Reads and writes booleans in the "settings" preferences file through the app-wide context, so
 * callers need no context of their own. Writes use apply, which updates memory at once and returns
 * before the disk write ends.
 */
package app.common.base.util.settings;

import android.content.Context;

import support.app.context.AppContextHolder;

/** The app's own settings (shared preferences "settings"). */
public final class SettingsStore {
    private SettingsStore() {
    }

    public static void putBoolean(String key, boolean value) {
        AppContextHolder.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return AppContextHolder.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
