package config.core.core;

// Build settings.
public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
