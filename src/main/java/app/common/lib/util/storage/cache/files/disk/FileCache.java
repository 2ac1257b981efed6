package app.common.lib.util.storage.cache.files.disk;

import java.io.File;

import org.base.AppContextHolder;

/** The app's cached files, one a key, in the "files" folder of its cache. */
public final class FileCache {

    private FileCache() {
    }

    public static boolean delete(String key) {
        return new File(new File(AppContextHolder.AppHolder.getContext().getCacheDir(), "files"), key).delete();
    }
}
