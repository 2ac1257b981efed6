/*
 * Returns the app's private cache and files folders from the given context, with nothing added or
 * created.
 */
package app.core.main.media.bitmap;

import android.content.Context;

import java.io.File;

/** The app's cache and files folders. */
public final class AppDirs {
    private AppDirs() {
    }

    public static File cacheDir(Context context) {
        return context.getCacheDir();
    }

    public static File filesDir(Context context) {
        return context.getFilesDir();
    }
}
