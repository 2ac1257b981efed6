package app.core.base.config;

import base.storage.prefs.PreferenceStore;

/** The picker page's remote switches: ads required for signed-out users, the permission prompt. */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean isRequired() {
        return PreferenceStore.getInt("picker_ads_required", 0) == 1;
    }

    public static boolean isEnabled() {
        return PreferenceStore.getInt("picker_permission_prompt", 1) == 1;
    }
}
