package app.core.base.common.util;

/** Where the picker copies its resources from and to; unset (null) until storage is set up. */
public final class StoragePaths {
    public static String sourceDir;
    public static String targetDir;

    private StoragePaths() {
    }
}
