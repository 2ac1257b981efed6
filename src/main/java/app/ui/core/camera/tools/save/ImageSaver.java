package app.ui.core.camera.tools.save;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import app.base.core.util.storage.FileUtils;

/**
 * Saves a result picture: createPath keeps the app's own copy (its path is the result's id);
 * save() writes the picture into the gallery's save folder (option 1: PNG, else JPEG) and
 * returns that path, or null when it could not be written.
 */
public class ImageSaver {
    public final Context context;
    public final String sourcePath;
    public final Bitmap bitmap;
    public final int option;

    public ImageSaver(Context context, String sourcePath, Bitmap bitmap, int option) {
        this.context = context;
        this.sourcePath = sourcePath;
        this.bitmap = bitmap;
        this.option = option;
    }

    public static String createPath(Context context, Bitmap bitmap, boolean png) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(context.getFilesDir(), "results");
        dir.mkdirs();
        try {
            File file = File.createTempFile("result", png ? ".png" : ".jpg", dir);
            return write(bitmap, file, png) ? file.getPath() : null;
        } catch (Exception e) {
            return null;
        }
    }

    public String save() {
        boolean png = option == 1;
        String path = FileUtils.createUniqueSavePath(context, png ? ".png" : ".jpg");
        if (path == null || bitmap == null) {
            return null;
        }
        return write(bitmap, new File(path), png) ? path : null;
    }

    private static boolean write(Bitmap bitmap, File file, boolean png) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out);
        } catch (Exception e) {
            return false;
        }
    }
}
