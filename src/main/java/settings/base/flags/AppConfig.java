package settings.base.flags;

/** Build settings: DEBUG turns on debug logging (off in this build). */
public final class AppConfig {
    public static final boolean DEBUG = false;

    private AppConfig() {
    }
}
