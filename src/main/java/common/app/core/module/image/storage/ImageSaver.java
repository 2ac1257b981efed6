package common.app.core.module.image.storage;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/** Saves a bitmap as a JPEG in the app's files ("imports"), or PNG when asked; returns its path. */
public final class ImageSaver {
    private ImageSaver() {
    }

    public static String save(Context context, Bitmap bitmap, boolean png) {
        File dir = new File(context.getFilesDir(), "imports");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out);
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
