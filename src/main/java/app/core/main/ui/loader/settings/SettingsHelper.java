package app.core.main.ui.loader.settings;

import android.content.Context;

import org.base.AppContextHolder;

// Whether the free-user extras (ads, prompts) are on; VIP state refreshes switch it.
public final class SettingsHelper {
    public static final String PREFS_NAME = "settings";
    public static final String KEY_ENABLED = "extras_enabled";

    private SettingsHelper() {
    }

    public static void setEnabled(boolean enabled) {
        AppContextHolder.AppHolder.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_ENABLED, enabled).apply();
    }
}
