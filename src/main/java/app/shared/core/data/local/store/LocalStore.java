package app.shared.core.data.local.store;

import android.content.Context;

import org.base.AppContextHolder;

/** Keys the app has stored locally (downloaded templates), kept in its settings. */
public final class LocalStore {
    public static final Companion Companion = new Companion();
    static final String PREFS = "local_store";

    public static final class Companion {
        public boolean contains(String key) {
            return AppContextHolder.AppHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).contains(key);
        }
    }
}
