package app.editor.base.config;

import li.app.main.feature.permission.AccountHelper;

public final class FeatureFlags {
    private FeatureFlags() {
    }

    /** Whether the user has the paid (VIP) state. */
    public static boolean isPro() {
        return AccountHelper.isVip();
    }
}
