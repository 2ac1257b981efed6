package app.base.core.util.storage;

import android.os.StatFs;

/** The removable storage's root, when the device has one (null otherwise), and its free space. */
public final class ExternalStorage {
    public static String rootPath;

    private ExternalStorage() {
    }

    public static long getFreeSpace(String path) {
        try {
            StatFs stat = new StatFs(path);
            return stat.getAvailableBytes();
        } catch (IllegalArgumentException e) {
            return 0L;
        }
    }
}
