package app.base.core.common;

import app.photo.editor.core.config.RemoteConfig;

/** Which look a screen takes: light unless the dark mode is on. */
public final class ThemeHelper {
    public enum Scene {
        HOME,
        DEFAULT
    }

    private ThemeHelper() {
    }

    public static boolean isLightTheme(Scene scene, Scene fallback) {
        return !RemoteConfig.isDarkMode();
    }
}
