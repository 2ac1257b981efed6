package common.app.core.module.bitmap.check;

import android.graphics.Bitmap;

// Whether a bitmap can be used: present, not recycled and not empty.
public final class ImageFormat {
    private ImageFormat() {
    }

    public static boolean isValid(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
    }
}
