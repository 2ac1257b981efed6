/*
 * Empties the app's cache directory depth first, keeping the cache folder itself but deleting
 * everything under it.
 */
package app.cache;

import android.content.Context;

import java.io.File;

// Deletes the contents of the app's cache directory.
public final class CacheCleaner {
    private CacheCleaner() {
    }

    public static void clear(Context context) {
        delete(context.getCacheDir(), false);
    }

    /**
     * self is false only for the starting folder. Children go first because a directory cannot be
     * deleted while it still holds entries, and listFiles gives null for a plain file, which ends
     * the recursion.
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
