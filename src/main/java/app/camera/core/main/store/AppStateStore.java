package app.camera.core.main.store;

import android.content.Context;

/**
 * Keeps when the installed apps last changed, as the receivers report it.
 */
public final class AppStateStore {
    public static final String PREFS = "app_state";
    public static final String KEY_UPDATED = "updated_at";

    public static void update(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putLong(KEY_UPDATED, System.currentTimeMillis()).apply();
    }
}
