/*
 * Decodes image bytes at a reduced resolution chosen from a target size, and writes bitmaps out as
 * JPEG files.
 */
package app.main.base.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;

/** Decodes image bytes sampled to about a size, and writes a bitmap to a file as JPEG. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static Bitmap decodeSampled(byte[] bytes, int maxWidth, int maxHeight, boolean mutable) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int sample = 1;
        // Doubles the sample while both halved sides still reach the target. For example,
        // 4000x3000 against 1000x1000: 2000x1500 passes, then 1000x750 fails on height, so the
        // sample is 2.
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        options.inMutable = mutable;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    public static boolean compressToFile(Context context, Bitmap bitmap, String path, int quality) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Returns compress's own result; any exception while opening or writing the path gives
            // false, and the stream is closed either way.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            return false;
        }
    }
}
