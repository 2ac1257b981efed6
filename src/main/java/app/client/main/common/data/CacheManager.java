package app.client.main.common.data;

import android.content.Context;

/** The content screens' cached values, one preferences file per cache name. */
public final class CacheManager {
    private CacheManager() {
    }

    /** Drops every value cached under the name. */
    public static void resetCache(Context context, String name) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
