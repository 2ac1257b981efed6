/*
 * Draws a single bitmap as a transformable layer through the item's matrix and alpha, holding the
 * base brush layer it sits over. Width, height and drawing all follow the current bitmap, which
 * replaceBitmap or setBitmap swap in place.
 */
package app.editor.image.core.layer.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import li.editor.core.widget.model.ImageData;

/**
 * A bitmap drawn over a composite sticker's base layer (e.g. the brush preview), under its own
 * matrix and alpha.
 */
public class OverlaySticker extends TransformableItem {
    public final BrushLayer baseLayer;
    public Bitmap bitmap;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OverlaySticker(BrushLayer baseLayer, ImageData data, Bitmap bitmap) {
        this.baseLayer = baseLayer;
        this.bitmap = bitmap;
        setOutline(data);
    }

    public void replaceBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void drawContent(@NonNull Canvas canvas, int alpha) {
        if (bitmap == null) {
            return;
        }
        // The paint takes the item's own alpha from getAlpha(), not the alpha argument passed to
        // drawContent.
        paint.setAlpha(getAlpha());
        canvas.drawBitmap(bitmap, getMatrix(), paint);
    }

    @Override
    public int getWidth() {
        // Width and height read 0 while there is no bitmap, matching the empty draw.
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
