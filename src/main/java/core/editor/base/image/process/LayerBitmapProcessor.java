package core.editor.base.image.process;

import android.graphics.Bitmap;
import android.graphics.Color;

import lut.core.model.color.ColorLut;

/** Runs a layer's pixels through a colour table. */
public class LayerBitmapProcessor {
    public Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** A new bitmap with every pixel mapped through the table, alpha kept; null without a bitmap. */
    public Bitmap process(ColorLut lut) {
        if (bitmap == null || lut == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = Color.argb(Color.alpha(p), lut.red[Color.red(p)], lut.green[Color.green(p)], lut.blue[Color.blue(p)]);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    public void release() {
        bitmap = null;
    }
}
