/*
 * Deletes the app's cache files once they are older than a week.
 */
package lib.core.module.base.work.tasks.background;

import com.bramerel.edit.free.CameraApp;

/** The home page's background work after the start: clears the app's stale cache files. */
public final class BackgroundTask {
    public static final BackgroundTask INSTANCE = new BackgroundTask();
    /**
     * Seven days: 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
     */
    public static final long MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000;

    public void run() {
        CameraApp app = CameraApp.Companion.getApp();
        if (app == null) {
            return;
        }
        java.io.File[] files = app.getCacheDir().listFiles();
        // listFiles gives null when the cache directory can't be read.
        if (files == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (java.io.File file : files) {
            // Only plain files directly in the cache directory; subdirectories and their contents
            // stay.
            if (file.isFile() && now - file.lastModified() > MAX_AGE_MS) {
                file.delete();
            }
        }
    }
}
