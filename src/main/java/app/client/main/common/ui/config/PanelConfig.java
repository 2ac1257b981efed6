package app.client.main.common.ui.config;

/** How the content panels are laid out; the template panel shows tabs (templates / options) when enabled. */
public final class PanelConfig {
    public static boolean tabLayoutEnabled;

    private PanelConfig() {
    }

    public static boolean isTabLayoutEnabled() {
        return tabLayoutEnabled;
    }
}
