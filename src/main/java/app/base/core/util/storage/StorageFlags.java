package app.base.core.util.storage;

import android.os.Build;

/** What the device's storage allows: scoped storage (Android 10+), image sizes in MediaStore, a removable card. */
public final class StorageFlags {
    public static final boolean scopedStorage = Build.VERSION.SDK_INT >= 29;
    public static final boolean supportsDimensions = Build.VERSION.SDK_INT >= 16;
    public static boolean ENABLED = !scopedStorage && ExternalStorage.rootPath != null;

    private StorageFlags() {
    }
}
