/*
 * Keeps the removable storage settings in the "storage" preferences file, fetched again through
 * the application context on every call. Setters write with apply, so a change is visible at once
 * in memory and written to disk later.
 */
package app.base.core.config;

import android.content.Context;
import android.content.SharedPreferences;

/** The storage settings: the granted tree uri of the removable card and whether to save there. */
public final class Preferences {
    private static final Preferences INSTANCE = new Preferences();

    public static Preferences getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return org.base.AppContextHolder.AppHolder.getContext().getSharedPreferences("storage", Context.MODE_PRIVATE);
    }

    public String getTreeUri() {
        // Null when no tree uri has been stored.
        return prefs().getString("tree_uri", null);
    }

    public void setTreeUri(String uri) {
        prefs().edit().putString("tree_uri", uri).apply();
    }

    public boolean isUseExternal() {
        return prefs().getBoolean("use_external", false);
    }

    public void setUseExternal(boolean value) {
        prefs().edit().putBoolean("use_external", value).apply();
    }
}
