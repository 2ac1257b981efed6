/*
 * Removes a file or a directory tree depth-first; also reads a whole file as text.
 */
package lib.io.core.cleanup;

import java.io.File;

/** Deletes a file or a whole directory tree. */
public final class FileRemover {
    private FileRemover() {
    }

    public static boolean remove(File file) {
        // Null for a plain file, which ends the recursion; children go first because a non-empty
        // directory can't be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                remove(child);
            }
        }
        // Reports only this entry; if a child survives, the directory stays non-empty and this
        // returns false.
        return file.delete();
    }

    public static String readText(File file, java.nio.charset.Charset charset) throws java.io.IOException {
        return new String(java.nio.file.Files.readAllBytes(file.toPath()), charset);
    }
}
