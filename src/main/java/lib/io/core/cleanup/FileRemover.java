package lib.io.core.cleanup;

import java.io.File;

/** Deletes a file or a whole directory tree. */
public final class FileRemover {
    private FileRemover() {
    }

    public static boolean remove(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                remove(child);
            }
        }
        return file.delete();
    }
}
