package core.util.common.graphics.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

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

    /** True for a recycled bitmap or one without pixels. */
    public static boolean isEmptyBitmap(Bitmap bitmap) {
        return bitmap == null || bitmap.isRecycled() || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }
}
