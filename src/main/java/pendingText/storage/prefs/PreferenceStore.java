/*
 * Reads strings from the private "app_prefs" store of the application context. prefs() looks the
 * store up on every call, so INSTANCE holds no state of its own.
 */
package pendingText.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import org.base.AppContextHolder;

// The app's default key-value store.
public final class PreferenceStore {
    public static final PreferenceStore INSTANCE = new PreferenceStore();

    private SharedPreferences prefs() {
        return AppContextHolder.AppHolder.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public final String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }
}
