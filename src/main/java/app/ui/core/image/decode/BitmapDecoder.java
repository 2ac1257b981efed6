/*
 * Decodes pictures from a byte array or a file path in two passes. The first pass reads only the
 * width and height. scaled() then picks a power-of-two sample size from those bounds and the
 * requested maximum, and the second pass decodes the pixels at that size. A zero maximum leaves
 * the picture at full size, which is how decodeWithCache gets its result.
 */
package app.ui.core.image.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decodes a picture scaled down (by powers of two) to fit the given size. */
public final class BitmapDecoder {
    private BitmapDecoder() {
    }

    public static Bitmap decodeBytes(byte[] data, int maxWidth, int maxHeight, boolean mutable) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call fills only outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        BitmapFactory.Options options = scaled(bounds, maxWidth, maxHeight, mutable);
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /** The bytes decoded at full size; the cache and files folders are where a caller keeps its copies. */
    public static Bitmap decodeWithCache(byte[] data, java.io.File cacheDir, java.io.File filesDir, boolean mutable) {
        // A zero width and height make scaled() keep the sample size at 1.
        return decodeBytes(data, 0, 0, mutable);
    }

    public static Bitmap decodeFile(String path, int maxWidth, int maxHeight, boolean mutable) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        return BitmapFactory.decodeFile(path, scaled(bounds, maxWidth, maxHeight, mutable));
    }

    private static BitmapFactory.Options scaled(BitmapFactory.Options bounds, int maxWidth, int maxHeight, boolean mutable) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = mutable;
        int sample = 1;
        // The sample doubles while halving once more still leaves either side at or above its
        // limit. For example, 4000x3000 with a 1000x1000 limit gives 2, then 4 (4000/4 is 1000),
        // then stops at 8 (500 and 375), so the picture decodes at 1000x750.
        while (maxWidth > 0 && maxHeight > 0 && (bounds.outWidth / (sample * 2) >= maxWidth || bounds.outHeight / (sample * 2) >= maxHeight)) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        return options;
    }
}
