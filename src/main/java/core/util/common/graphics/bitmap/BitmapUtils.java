package core.util.common.graphics.bitmap;

import android.graphics.Bitmap;
import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/** Bitmap decoding for the editor's layers. */
public final class BitmapUtils {
    /** Decodes a file, subsampled by powers of two until it fits maxWidth x maxHeight; null if it can't be read. */
    public static Bitmap decodeBitmap(String path, int maxWidth, int maxHeight) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (maxWidth > 0 && maxHeight > 0 && (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight)) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Writes the bitmap as a JPEG of the given quality to the path (making its folder); false when it can't. */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String path, int quality) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            return false;
        }
    }

    /** True for a recycled bitmap or one without pixels. */
    public static boolean isEmptyBitmap(Bitmap bitmap) {
        return bitmap == null || bitmap.isRecycled() || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }
}
