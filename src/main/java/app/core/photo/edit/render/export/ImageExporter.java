package app.core.photo.edit.render.export;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/** Writes the edited photo as a JPEG into the app's export folder; null when it can't be written. */
public final class ImageExporter {
    public static String export(Activity activity, Bitmap bitmap, boolean keepAlpha) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(activity.getFilesDir(), "export");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + (keepAlpha ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(keepAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out);
        } catch (Exception e) {
            return null;
        }
        return file.getPath();
    }
}
