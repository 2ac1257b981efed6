/*
 * Returns the app's internal cache directory from the Context, for code that stores files there.
 */
package app.filter.camera.core.feature.storage;

import android.content.Context;

import java.io.File;

public final class StorageHelper {

    private StorageHelper() {
    }

    /** The app's cache folder. */
    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }
}
