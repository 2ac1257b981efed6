package lib.core.module.base.home.feature;

/** The home page's remotely switched prompt feature; off until the remote settings turn it on. */
public final class FeatureFlags {
    private static final FeatureFlags INSTANCE = new FeatureFlags();
    private boolean enabled;

    public static FeatureFlags getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
