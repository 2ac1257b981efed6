/*
 * Static wrappers that pass the context to CacheCleaner.clear; clearCache and resetCache make the
 * same call.
 */
package app.base.core.util.storage;

import android.content.Context;

import app.cache.CacheCleaner;

public class CacheHelper {
    public static void clearCache(Context context, String cacheDir) {
        CacheCleaner.clear(context);
    }

    public static void resetCache(Context context, String cacheDir) {
        CacheCleaner.clear(context);
    }
}
