// Stand-in for a settings library under a renamed package (outside code): strings in a named SharedPreferences file.
package shared.storage.prefs;

import android.content.Context;

import runtime.context.holder.AppHolder;

public final class PreferenceStore {
    public static final PreferenceStore INSTANCE = new PreferenceStore();

    /** The value under {@code key} in the file {@code name} ("" is the default file), or {@code def}. */
    public String getString(String key, String def, String name) {
        String file = name.isEmpty() ? "settings" : name;
        return AppHolder.getContext().getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, def);
    }
}
