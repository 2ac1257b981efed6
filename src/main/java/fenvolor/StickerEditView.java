package fenvolor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import app.editor.image.core.layer.item.CompositeBitmapSticker;
import app.editor.image.core.layer.item.TransformableItem;

/**
 * The photo with its sticker layer on top: stickers are added, moved and removed there, and
 * applying them draws them into the photo.
 */
public class StickerEditView extends FrameLayout {
    public final ImageView photoView;
    public final StickerLayout stickerLayout;
    public Bitmap bitmap;
    public boolean hairMode;
    public boolean changed;

    public StickerEditView(Context context) {
        this(context, null);
    }

    public StickerEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        photoView = new ImageView(context);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(photoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        stickerLayout = new StickerLayout(context);
        addView(stickerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public StickerLayout getStickerLayout() {
        return stickerLayout;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        photoView.setImageBitmap(bitmap);
    }

    public Bitmap getBackgroundBitmap() {
        return bitmap;
    }

    /** Whether the sticker view shows the selected sticker's frame and icons. */
    public void setBorder(boolean border) {
        stickerLayout.getStickerView().setBorder(border);
    }

    public void setIfHairOrNot(boolean hair) {
        this.hairMode = hair;
    }

    public CompositeBitmapSticker getCurrentSelectSticker() {
        TransformableItem layer = stickerLayout.getStickerView().getHandingLayer();
        return layer instanceof CompositeBitmapSticker ? (CompositeBitmapSticker) layer : null;
    }

    /** Adds the sticker in the middle of the photo. */
    public void addSticker(CompositeBitmapSticker sticker) {
        stickerLayout.getStickerView().addLayer(sticker);
        changed = true;
    }

    /** Adds the sticker where its own matrix puts it (beside the selected one). */
    public void addStickerNear(CompositeBitmapSticker sticker) {
        stickerLayout.getStickerView().addLayerAsIs(sticker);
        changed = true;
    }

    public List<TransformableItem> getStickerList() {
        return new ArrayList<>(stickerLayout.getStickerView().getLayers());
    }

    public void clearStickers() {
        stickerLayout.getStickerView().clearLayers();
        changed = false;
    }

    public boolean hasChanges() {
        return changed && stickerLayout.getStickerView().getStickerCount() > 0;
    }

    /** Draws the stickers into the photo (at the photo's own size) and takes them off the sticker layer. */
    public Bitmap applyStickers() {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = capture(true, false);
        clearStickers();
        setBitmap(result);
        return result;
    }

    /** The photo at its own size, as shown (through the photo's colour filter when asked), with or without the stickers. */
    public Bitmap capture(boolean withStickers, boolean asShown) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (asShown) {
            paint.setColorFilter(photoView.getColorFilter());
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        if (withStickers) {
            Matrix toPhoto = new Matrix();
            toPhoto.setRectToRect(new RectF(photoBounds()), new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), Matrix.ScaleToFit.FILL);
            // The layers draw on a canvas of this view's size, as when shown; that is scaled to the photo.
            Bitmap shown = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas shownCanvas = new Canvas(shown);
            for (TransformableItem layer : stickerLayout.getStickerView().getLayers()) {
                layer.drawContent(shownCanvas, layer.getAlpha());
            }
            canvas.drawBitmap(shown, toPhoto, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return result;
    }

    /** Where the photo is shown in this view (fitted to the centre). */
    public RectF photoBounds() {
        RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Matrix fit = new Matrix();
        fit.setRectToRect(new RectF(shown), new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        fit.mapRect(shown);
        return shown;
    }
}
