package lib.base.core.common;

import app.common.base.util.settings.SettingsStore;

/** The app's switchable features; each is a setting, off unless set. */
public final class AppContext {
    public static final Features appContext = new Features();

    private AppContext() {
    }

    public static boolean isEnabled(String feature) {
        return SettingsStore.getBoolean(feature, false);
    }

    public static final class Features {
        public final String GUIDE = "feature_guide";
    }
}
