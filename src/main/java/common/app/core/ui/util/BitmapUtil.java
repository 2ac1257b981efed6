package common.app.core.ui.util;

import android.graphics.Bitmap;

import app.main.base.util.image.BitmapUtils;

/** Decodes image bytes, sampled down to about the given size (the same decode as BitmapUtils'). */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    public static Bitmap decode(byte[] bytes, int maxWidth, int maxHeight, boolean mutable) {
        return BitmapUtils.decodeSampled(bytes, maxWidth, maxHeight, mutable);
    }
}
