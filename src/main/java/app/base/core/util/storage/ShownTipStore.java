package app.base.core.util.storage;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers which tips and hints the user has already been shown.
 */
public final class ShownTipStore {
    public static final String PREFS = "shown_tips";
    public static final String KEY_ENABLED = "new_hint_enabled";
    public static final String KEY_TIP_VISIBLE = "menu_tip_visible";
    public static final String KEY_READY = "tips_ready";

    public static ShownTipStore instance;
    public SharedPreferences prefs;

    public static synchronized ShownTipStore getInstance() {
        if (instance == null) {
            instance = new ShownTipStore();
            instance.reload(null);
        }
        return instance;
    }

    /** Reads the store again; a null context means the application's. */
    public void reload(Context context) {
        Context ctx = context != null ? context : ActivityThread.currentApplication();
        prefs = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** How results are saved: 1 as PNG, else JPEG. */
    public int getSaveOption() {
        return prefs.getInt("save_option", 0);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** Whether the "new" hint is still shown; it is until the user has opened what it points at. */
    public boolean isEnabled() {
        return prefs.getBoolean(KEY_ENABLED, true);
    }

    public void setEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    /** Whether tips may show now; the picker turns it off when the photo permission is denied. */
    public boolean isReady() {
        return prefs.getBoolean(KEY_READY, true);
    }

    public void setReady(boolean ready) {
        prefs.edit().putBoolean(KEY_READY, ready).apply();
    }

    /** Whether the side menu's "new" dot still shows; it does until its page is opened. */
    public boolean isTipVisible() {
        return prefs.getBoolean(KEY_TIP_VISIBLE, true);
    }

    public void setTipVisible(boolean visible) {
        prefs.edit().putBoolean(KEY_TIP_VISIBLE, visible).apply();
    }

    /** The camera's last zoom step. */
    public int getZoomLevel() {
        return prefs.getInt("zoom_level", 0);
    }
}
