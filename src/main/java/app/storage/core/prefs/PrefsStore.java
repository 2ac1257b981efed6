/*
 * Wraps one SharedPreferences file from the app context, obtained through of(name), with string
 * reads and writes.
 */
package app.storage.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import base.context.app.AppHolder;

/** A named shared-preferences file. */
public final class PrefsStore {
    private final SharedPreferences prefs;

    private PrefsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static PrefsStore of(String name) {
        // Prefixes the name: of("user") uses the file prefs_store.user.
        return new PrefsStore(AppHolder.getContext().getSharedPreferences("prefs_store." + name, Context.MODE_PRIVATE));
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        prefs.edit().putString(key, value).apply();
    }
}
