package app.media;

import android.graphics.Bitmap;

/** Makes a photo ready for the cover: at most MAX_SIDE pixels on its longer side. */
public final class BitmapProcessor {
    public static final BitmapProcessor INSTANCE = new BitmapProcessor();
    private static final int MAX_SIDE = 1080;

    private BitmapProcessor() {
    }

    public Bitmap process(Bitmap bitmap, PhotoData photo) {
        if (bitmap == null) {
            return null;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= MAX_SIDE) {
            return bitmap;
        }
        float scale = (float) MAX_SIDE / side;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }
}
