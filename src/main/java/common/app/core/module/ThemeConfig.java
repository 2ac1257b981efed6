package common.app.core.module;

/** The app's theme (light) and a choice between the values for light and dark. */
public final class ThemeConfig {
    public enum Theme {
        LIGHT,
        DARK
    }

    public static Theme current = Theme.LIGHT;

    private ThemeConfig() {
    }

    /** Whether the app's theme is the first of the two (light or dark). */
    public static boolean choose(Theme first, Theme second) {
        return current == first;
    }
}
