package li.app.core.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import java.io.FileOutputStream;
import java.io.IOException;

// Writes bitmaps to files, and turns one in place before it is saved.
public final class BitmapUtils {
    private BitmapUtils() {
    }

    // Turns the (mutable) bitmap by the given degrees within its width and height; 0 leaves it.
    public static void processBitmap(Bitmap bitmap, int width, int height, int degrees, Context context) {
        if (degrees % 360 == 0 || !bitmap.isMutable()) {
            return;
        }
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, width / 2f, height / 2f);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0, android.graphics.PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(copy, matrix, null);
        copy.recycle();
    }

    public static boolean savePng(Bitmap bitmap, String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static boolean saveJpeg(Context context, Bitmap bitmap, String path, int quality) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }
}
