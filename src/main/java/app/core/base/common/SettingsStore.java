package app.core.base.common;

import android.content.Context;
import android.content.SharedPreferences;

import splash.loader.EventHub;

/** The picker page's settings: whether it opens for the first time, and the privacy consent. */
public final class SettingsStore {
    public static final SettingsStore INSTANCE = new SettingsStore();

    private SharedPreferences prefs() {
        return org.base.AppContextHolder.AppHolder.getContext().getSharedPreferences("settings_store", Context.MODE_PRIVATE);
    }

    public boolean isFirstRun() {
        return prefs().getBoolean("first_run", true);
    }

    public void setFirstRun(boolean firstRun) {
        prefs().edit().putBoolean("first_run", firstRun).apply();
    }

    /** TRUE once the user agreed to the privacy terms. */
    public Boolean getAgreed() {
        return EventHub.Companion.isAgreed(org.base.AppContextHolder.AppHolder.getContext());
    }
}
