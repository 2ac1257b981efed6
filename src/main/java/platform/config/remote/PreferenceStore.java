package platform.config.remote;

import android.content.Context;
import android.content.SharedPreferences;

import base.context.app.AppHolder;

/** The remote settings as last received, kept in shared preferences (unset keys give the default). */
public final class PreferenceStore {
    public static final PreferenceStore INSTANCE = new PreferenceStore();

    private SharedPreferences prefs() {
        return AppHolder.getContext().getSharedPreferences("remote_config", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
