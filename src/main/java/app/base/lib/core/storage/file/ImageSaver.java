package app.base.lib.core.storage.file;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/** Saves a bitmap as a new JPEG (PNG when asked) in the app's "results" files; returns its path, or null. */
public final class ImageSaver {
    private ImageSaver() {
    }

    public static String saveToFile(Context context, Bitmap bitmap, boolean png) {
        if (context == null || bitmap == null) {
            return null;
        }
        File dir = new File(context.getFilesDir(), "results");
        dir.mkdirs();
        try {
            File file = File.createTempFile("result", png ? ".png" : ".jpg", dir);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out);
            }
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
