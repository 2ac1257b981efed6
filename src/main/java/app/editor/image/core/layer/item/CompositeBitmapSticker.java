/*
 * Combines a BrushLayer base with an optional OverlaySticker drawn above it, so both act as one
 * TransformableItem. Almost every size, matrix, alpha, outline, lock and mapping call is forwarded
 * to baseLayer, with a fallback to the superclass or a fixed default when baseLayer is null. The
 * constructor always builds baseLayer, so those fallbacks apply only if the public field is later
 * set to null. The overlay is created or refilled through getOrCreateSticker, drawn by drawContent
 * while unflipped, and removed through detachSticker.
 */
package app.editor.image.core.layer.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import li.protect.strings.runtime.StringDecoder;
import li.editor.core.widget.model.ImageData;
import app.photo.editor.base.sticker.EditPathState;
import li.imaging.lib.effects.color.model.ColorAdjustment;

public class CompositeBitmapSticker extends TransformableItem {
    public OverlaySticker secondarySticker;
    public BrushLayer baseLayer;

    public Paint paint;

    /**
     * Stroke lists go straight to the base layer; with no base they are ignored.
     */
    public void setStrokes(List<EditPathState> strokes, EditPathState cur) {
        if (this.baseLayer != null) {
            this.baseLayer.setStrokes(strokes, cur);
        }
    }

    public void refreshBase() {
        if (baseLayer != null) {
            baseLayer.saveToCache();
        }
    }

    public CompositeBitmapSticker(ImageData imageData, Bitmap sourceBitmap) {
        // The base layer is built first and given the default alpha, because every delegating
        // method below reads from it.
        this.baseLayer = new BrushLayer(imageData, sourceBitmap);
        this.baseLayer.setAlpha(getDefaultAlpha());
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
    }

    public OverlaySticker getSecondarySticker() {
        return secondarySticker;
    }

    public void setSecondarySticker(OverlaySticker secondarySticker) {
        this.secondarySticker = secondarySticker;
    }

    public BrushLayer getBaseLayer() {
        return baseLayer;
    }

    /**
     * The colour adjustment is held by the base layer, so this returns null only when there is no
     * base.
     */
    public ColorAdjustment getGroupLayer() {
        if (this.baseLayer != null) {
            return this.baseLayer.getEditState();
        }
        return null;
    }

    public void setGroupLayer(ColorAdjustment gl) {
        if (this.baseLayer != null) {
            this.baseLayer.setAdjustment(gl);
        }
    }

    @Override
    public int getMaxAlpha() {
        // 255 is the fallback maximum when no base layer exists.
        if (baseLayer != null) {
            return baseLayer.getMaxAlpha();
        }
        return 255;
    }

    @Override
    public void drawContent(@NonNull Canvas canvas, int drawFilter) {
        // The base is drawn first so that the overlay, drawn second, paints over it; an overlay
        // whose flipped field is true is skipped.
        if (baseLayer != null) {
            baseLayer.drawContent(canvas, drawFilter);
        }
        if (secondarySticker != null && !secondarySticker.flipped) {
            this.secondarySticker.drawContent(canvas, drawFilter);
        }


    }

    @Override
    public int getWidth() {
        return this.baseLayer != null ? this.baseLayer.getWidth() : 0;
    }

    @Override
    public int getHeight() {
        return this.baseLayer != null ? this.baseLayer.getHeight() : 0;
    }

    @Override
    public int getZOrder() {
        return this.baseLayer != null ? this.baseLayer.getZOrder() : 0;
    }

    @Override
    public int getLayerType() {
        if (this.baseLayer != null) {
            return baseLayer.getLayerType();
        }
        return 0;

    }

    /**
     * Returns the base layer's commit result for the flag, or false when there is no base to
     * commit.
     */
    public boolean applyBaseFlag(boolean flag) {
        if (this.baseLayer != null) {
            return this.baseLayer.commit(flag);
        }
        return false;
    }

    public boolean detachSticker(TransformableItem sticker) {
        // The match is by reference, not equals; only the current overlay is cleared and reported
        // with true.
        if (this.secondarySticker == sticker) {
            this.secondarySticker = null;
            return true;
        }
        return false;
    }

    /**
     * 复用已有的叠加贴纸,没有则基于baseLayer新建
     */
    public OverlaySticker getOrCreateSticker(Bitmap temBitmap) {
        if (this.secondarySticker == null) {
            // A new overlay is tied to the base layer and given a fresh ImageData.
            this.secondarySticker = new OverlaySticker(baseLayer, new ImageData(), temBitmap);
        } else {
            secondarySticker.replaceBitmap(temBitmap);
        }
        // Whether new or reused, the overlay is reset to unflipped, default alpha and an identity
        // matrix, so drawContent shows it again from a known state.
        secondarySticker.setFlipped(false);
        secondarySticker.setAlpha(getDefaultAlpha());
        secondarySticker.getMatrix().reset();
        return secondarySticker;
    }

    public void updateBase() {
        if (baseLayer != null) {
            baseLayer.reset();
        }
    }

    @Override
    public void mapBounds(Matrix matrix, @NonNull RectF bounds) {
        if (this.baseLayer != null) {
            this.baseLayer.mapBounds(matrix, bounds);
        }
    }

    @Override
    public void mapPoint(@NonNull PointF point, @NonNull float[] dst, @NonNull float[] matrix) {
        if (this.baseLayer != null) {
            this.baseLayer.mapPoint(point, dst, matrix);
        }
    }

    @Override
    public void unmapPoint(@NonNull PointF points) {
        if (this.baseLayer != null) {
            this.baseLayer.unmapPoint(points);
        }
    }

    @Override
    public void mapPoints(@NonNull float[] dst, @NonNull float[] src) {
        if (this.baseLayer != null) {
            this.baseLayer.mapPoints(dst, src);

        }

    }

    @Override
    public float getMatrixWidth(Matrix matrix) {
        if (this.baseLayer != null) {
            return this.baseLayer.getMatrixWidth(matrix);
        }
        // Without a base, sizes measured under a matrix come from the superclass.
        return super.getMatrixWidth(matrix);
    }

    @Override
    public float getMatrixHeight(Matrix matrix) {
        if (this.baseLayer != null) {
            return this.baseLayer.getMatrixHeight(matrix);
        }
        return super.getMatrixHeight(matrix);
    }

    @Override
    public Matrix getMatrix() {
        // Position and shape come from the base layer's matrix; the superclass matrix is used only
        // when there is no base.
        return this.baseLayer != null ? this.baseLayer.getMatrix() : super.getMatrix();

    }

    @Override
    public void onSelectionChanged(boolean isSelected) {
        if (this.baseLayer != null) {
            baseLayer.onSelectionChanged(isSelected);
        }
    }

    @Override
    public TransformableItem applyMatrix(@Nullable Matrix m) {
        if (this.baseLayer != null) {
            this.baseLayer.applyMatrix(m);
        }
        return this;
    }

    @Override
    public TransformableItem setMatrix(@Nullable Matrix m) {
        // setMatrix and applyMatrix share one path here: both hand the matrix to the base layer
        // and return this for chaining.
        return applyMatrix(m);
    }

    @Override
    public Bitmap getBitmap() {
        return this.baseLayer != null ? this.baseLayer.getBitmap() : null;
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        if (this.baseLayer != null) {
            this.baseLayer.setBitmap(bitmap);
        }

    }

    @Override
    public float getScaledWidth() {
        return this.baseLayer != null ? this.baseLayer.getScaledWidth() : super.getScaledWidth();

    }

    @Override
    public float getScaledHeight() {
        return this.baseLayer != null ? this.baseLayer.getScaledHeight() : super.getScaledHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        if (this.baseLayer != null) {
            this.baseLayer.setAlpha(alpha);
            // The early return leaves the superclass alpha untouched whenever a base exists, so
            // getAlpha reads from the same place the value was written.
            return;
        }
        super.setAlpha(alpha);
    }

    @Override
    public int getAlpha() {
        return this.baseLayer != null ? this.baseLayer.getAlpha() : super.getAlpha();
    }

    @Override
    public ColorFilter getColorFilter() {
        // Without a base there is no colour filter, and null is returned.
        return this.baseLayer != null ? this.baseLayer.getColorFilter() : null;

    }

    @Override
    public void setOutline(ImageData imageData) {

        // A null outline is not stored locally but is still passed to the base layer; getOutline
        // reads the local copy only when there is no base.
        if (imageData != null) {
            this.outline = imageData;
        }

        if (this.baseLayer != null) {
            this.baseLayer.setOutline(imageData);
        }
    }

    @Override
    public ImageData getOutline() {
        return this.baseLayer != null ? this.baseLayer.getOutline() : this.outline;
    }

    @Override
    public void setLocked(boolean locked) {
        if (this.baseLayer != null) {
            this.baseLayer.setLocked(locked);
        }
    }

    @Override
    public boolean isLocked() {
        // With no base layer the item reports itself as unlocked.
        return this.baseLayer != null ? this.baseLayer.isLocked() : false;
    }

    @Override
    public void recycle() {
        // The superclass is recycled before the base layer.
        super.recycle();
        if (this.baseLayer != null) {
            baseLayer.recycle();
        }
    }

    public void rebuildColorFilter() {
        if (baseLayer != null) {
            baseLayer.rebuildColorFilter();
        }

    }

    @Override
    public String toString() {
        // The text includes the string forms of the base layer and the overlay and ends with a
        // closing brace.
        return StringDecoder.decode("") + baseLayer +
                StringDecoder.decode("") + secondarySticker +
                '}';
    }

    @Override
    public boolean isRightAngle() {
        return this.baseLayer != null ? this.baseLayer.isRightAngle() : super.isRightAngle();
    }

    @Override
    public float getRotation() {
        return this.baseLayer != null ? this.baseLayer.getRotation() : super.getRotation();
    }

    @Override
    public int getType() {
        // Type code 0 identifies this item; TintedDrawableSticker reports 3.
        return 0;
    }
}
