package app.base.lib.core.image.check;

import android.graphics.Bitmap;

/** A bitmap can be sent when it exists, is not recycled and has a size. */
public final class BitmapValidator {
    private BitmapValidator() {
    }

    public static boolean isValid(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
    }
}
