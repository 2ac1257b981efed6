package app.core.base.ui.event.config;

/** Whether a campaign of the app is running (its items then wear the campaign badge). */
public final class ActivityConfig {
    public static final ActivityConfig INSTANCE = new ActivityConfig();
    public boolean active;

    public boolean isActive() {
        return active;
    }
}
