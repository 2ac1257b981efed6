/*
 * Deletes everything inside a folder of the app's cache but keeps the folder itself, by removing
 * each child's contents before the child.
 */
package app.core.common.support.helper;

import android.content.Context;

import java.io.File;

/** Empties a folder of the app's cache (the whole cache for ""). */
public final class CacheUtils {

    private CacheUtils() {
    }

    public static void resetCache(Context context, String folder) {
        delete(new File(context.getCacheDir(), folder), false);
    }

    /**
     * self is false only for the starting folder. listFiles gives null for a plain file or a
     * missing folder, which ends the recursion there.
     */
    private static void delete(File file, boolean self) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }
}
