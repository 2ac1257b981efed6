package common.app.core.config;

import app.core.main.ui.loader.settings.SettingsHelper;

/** Whether the free-user extras are on (the VIP state refresh switches them; on by default). */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean isEnabled() {
        return base.app.core.AppHolder.getContext().getSharedPreferences(SettingsHelper.PREFS_NAME, 0)
                .getBoolean(SettingsHelper.KEY_ENABLED, true);
    }
}
