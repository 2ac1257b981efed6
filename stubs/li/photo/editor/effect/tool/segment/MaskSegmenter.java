// Stand-in for the subject-segmentation SDK (an outside ML service, not rebuilt): the subject is
// what the picture's alpha channel keeps; a picture without transparency has no subject found.
package li.photo.editor.effect.tool.segment;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function3;

public final class MaskSegmenter {
    public static final MaskSegmenter INSTANCE = new MaskSegmenter();

    private MaskSegmenter() {
    }

    /** Calls back with (found, mask bytes, mask bitmap). */
    public void requestMask(Bitmap bitmap, Function3<Object, Object, Object, Object> callback) {
        if (bitmap == null || !bitmap.hasAlpha()) {
            callback.invoke(false, null, null);
            return;
        }
        Bitmap mask = bitmap.extractAlpha().copy(Bitmap.Config.ARGB_8888, false);
        byte[] bytes = new byte[mask.getWidth() * mask.getHeight()];
        int[] pixels = new int[bytes.length];
        mask.getPixels(pixels, 0, mask.getWidth(), 0, 0, mask.getWidth(), mask.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            bytes[i] = (byte) (pixels[i] >>> 24);
        }
        callback.invoke(true, bytes, mask);
    }
}
