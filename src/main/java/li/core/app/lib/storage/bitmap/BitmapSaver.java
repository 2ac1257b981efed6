/*
 * Both public methods choose a folder and hand off to save. save creates the folder and writes one
 * JPEG at quality 95. It returns the file's absolute path, or null when opening or writing the
 * stream throws.
 */
package li.core.app.lib.storage.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves taken pictures as JPEG files: the working copy in the app's files, the kept copy in its
 * pictures folder.
 */
public final class BitmapSaver {
    public static String saveBitmap(Context context, Bitmap bitmap) {
        return save(new File(context.getFilesDir(), "capture"), bitmap);
    }

    public static String saveBitmapCopy(Context context, Bitmap bitmap) {
        File pictures = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        return save(pictures != null ? pictures : new File(context.getFilesDir(), "pictures"), bitmap);
    }

    public static String save(File dir, Bitmap bitmap) {
        dir.mkdirs();
        // The name joins the wall-clock milliseconds with the nanosecond timer modulo 1000, so two
        // saves in the same millisecond will most likely get different names, for example
        // IMG_<millis>_417.jpg.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + System.nanoTime() % 1000 + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
