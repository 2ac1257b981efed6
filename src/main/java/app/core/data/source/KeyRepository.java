package app.core.data.source;

import android.content.Context;

import org.base.AppContextHolder;

/** The barrage key the app keeps in its settings; "" until one is stored. */
public final class KeyRepository {
    static final String PREFS = "barrage";
    static final String KEY = "key";

    public String getKey() {
        Context context = AppContextHolder.AppHolder.getContext();
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
    }
}
