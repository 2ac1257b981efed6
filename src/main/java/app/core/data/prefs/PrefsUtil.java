package app.core.data.prefs;

import android.content.Context;

/** Reads values from a named SharedPreferences file. */
public final class PrefsUtil {
    private PrefsUtil() {
    }

    public static int getInt(String prefName, Context context, String key, int defValue) {
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getInt(key, defValue);
    }
}
