package module.build.config;

// Build settings.
public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
