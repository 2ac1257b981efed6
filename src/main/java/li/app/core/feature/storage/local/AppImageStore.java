package li.app.core.feature.storage.local;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// The app's own copy of saved images, in its files folder: PNG when the image has alpha, else JPEG.
public final class AppImageStore {
    private AppImageStore() {
    }

    public static String save(Context context, Bitmap bitmap, boolean hasAlpha) throws IOException {
        File dir = new File(context.getFilesDir(), "images");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("no folder " + dir);
        }
        File file = new File(dir, System.currentTimeMillis() + (hasAlpha ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(hasAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
