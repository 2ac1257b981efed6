package app.base.lib.core.config;

/** Whether the first option of a result is open for free this time (set on refresh, cleared once shown). */
public final class ConfigManager {
    public static final ConfigManager INSTANCE = new ConfigManager();
    private volatile boolean enabled;

    private ConfigManager() {
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
