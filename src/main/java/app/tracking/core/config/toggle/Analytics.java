package app.tracking.core.config.toggle;

import base.storage.prefs.PreferenceStore;

/** The tracking toggle of the remote settings ("tracking_toggle", off until set). */
public final class Analytics {
    public static final Analytics instance = new Analytics();

    private Analytics() {
    }

    public boolean isEnabled() {
        return PreferenceStore.getInt("tracking_toggle", 0) == 1;
    }
}
