package app.editor.base.main.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.editor.image.core.layer.item.TileLayer;
import app.editor.image.core.layer.item.TransformableItem;
import li.dwofo.idoelf.isajdi.ojdo.fod.dei.CutoutOptions;

/** The photo's sticker layer view: shows one watermark layer (a cutout item's picture) over the photo. */
public class StickerView extends View {
    public TileLayer watermark;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the bitmap as the watermark of the item, in a new layer or the current one. */
    public void setWatermark(Bitmap bitmap, boolean fromResource, boolean selected, CutoutOptions item, boolean notify) {
        if (watermark == null) {
            watermark = new TileLayer(null, bitmap);
        }
        watermark.bitmap = bitmap;
        watermark.itemOptions = item;
        invalidate();
    }

    /** Removes the watermark; false when there was none. */
    public boolean removeWatermark() {
        if (watermark == null) {
            return false;
        }
        watermark = null;
        invalidate();
        return true;
    }

    public void refreshWatermark() {
        invalidate();
    }

    public TransformableItem getWatermarkLayer() {
        return watermark;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (watermark != null && watermark.bitmap != null) {
            canvas.drawBitmap(watermark.bitmap, watermark.getMatrix(), null);
        }
    }
}
