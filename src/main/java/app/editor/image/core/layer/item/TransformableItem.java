/*
 * Base for an item drawn on a canvas through an affine matrix held in transform. Subclasses supply
 * the content size and drawing, and the base derives scale, rotation, center, mapped bounds and
 * hit tests from transform and that size. The scratch arrays and bounds are instance fields reused
 * by getMatrixValue and contains, so calls on one instance that use them must not interleave. Most
 * bitmap, lifecycle and state hooks are empty or return defaults for subclasses to override.
 */
package app.editor.image.core.layer.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.RectF;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import core.util.common.graphics.bitmap.BitmapUtils;
import app.photo.editor.base.sticker.IdGenerator;
import app.photo.editor.core.display.metrics.ScreenInfo;
import app.editor.core.main.model.StickerInfo;
import li.editor.core.widget.model.ImageData;
import li.photo.editor.core.model.LayerData;

public abstract class TransformableItem {
    /**
     * Filled by getMatrixValue with all nine values of the matrix last read, so it holds whichever
     * matrix was queried most recently.
     */
    public final float[] matrixValues = new float[9];
    /**
     * Corner coordinates as x,y pairs, written by contains after the inverse rotation is applied.
     */
    public final float[] mappedPoints = new float[8];
    /**
     * The hit-test point after the inverse rotation, written by contains.
     */
    public final float[] localPoint = new float[2];
    /**
     * The four content corners before any transform, written by contains through fillCorners.
     */
    public final float[] unitCorners = new float[8];
    /**
     * The content corners after transform, before the inverse rotation.
     */
    public final float[] rotatedCorners = new float[8];
    public final RectF bounds = new RectF();
    public final Matrix transform = new Matrix();
    public ImageData outline;
    public boolean flipped = false;
    /**
     * Starts from a fresh IdGenerator value; getZOrder returns this same field.
     */
    public int layer = IdGenerator.nextLowerId();
    public int alpha;
    public boolean locked;
    public PorterDuff.Mode filterMode;
    public int scaleMode = 0;
    public LayerData data;
    public int flags;
    public int options;
    public PorterDuff.Mode blendMode;

    /**
     * Decodes at a square target size, using ScreenInfo.bitmapSize for both width and height.
     */
    public static Bitmap loadBitmap(final String identifier) {
        final int size = ScreenInfo.bitmapSize;
        return BitmapUtils.decodeBitmap(identifier, size, size);
    }

    /**
     * The start rect is inverted (left and top at +infinity, right and bottom at -infinity), so
     * the first point sets all four edges. Each coordinate is rounded to one decimal first: 12.34
     * becomes 123.4, then 123, then 12.3. This absorbs float noise left by rotation. Values are
     * read in x,y pairs, and a trailing unpaired value is skipped.
     */
    public static void computeBounds(@NonNull final RectF bounds, @NonNull final float[] points) {
        bounds.set(
            Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY,
            Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY);

        for (int i = 1; i < points.length; i += 2) {

            final float x = (float) Math.round(points[i - 1] * 10) / 10;
            final float y = (float) Math.round(points[i] * 10) / 10;

            bounds.left = x < bounds.left ? x : bounds.left;
            bounds.top = y < bounds.top ? y : bounds.top;
            bounds.right = x > bounds.right ? x : bounds.right;
            bounds.bottom = y > bounds.bottom ? y : bounds.bottom;
        }

        // With an empty array the inverted start rect stays inverted, and sort() swaps it into one
        // spanning every float.
        bounds.sort();
    }

    /**
     * A null argument is ignored, so the previous outline stays in place.
     */
    public void setOutline(final ImageData outlineView) {
        if (outlineView != null) {
            this.outline = outlineView;
        }
    }

    public void setLocked(final boolean locked) {
        this.locked = locked;
    }

    public float getMatrixWidth(final Matrix matrix) {
        return getMatrixScaleX(matrix) * getContentWidth();
    }

    public boolean isLocked() {
        return locked;
    }

    @NonNull
    public PointF getCenter() {
        final PointF center = new PointF();
        fillCenter(center);
        return center;
    }

    /**
     * Returns the length of the matrix's first column, which is the x scale with rotation removed.
     * For example, a scale of 2 rotated 90° gives MSCALE_X 0 and MSKEW_Y 2, so the result is 2.
     * The height methods use this same x scale, so they match the drawn height only when x and y
     * are scaled equally.
     */
    public float getMatrixScaleX(@NonNull final Matrix matrix) {
        return (float) Math.sqrt(
            Math.pow(getMatrixValue(matrix, Matrix.MSCALE_X), 2) +
                Math.pow(getMatrixValue(matrix, Matrix.MSKEW_Y), 2));
    }

    /**
     * Matrix.mapRect returns the axis-aligned box around the transformed content rect, so any
     * rotation other than a right angle makes the box larger than the content.
     */
    public void mapUnitRect(final Matrix matrix, @NonNull final RectF into) {
        into.left = 0.0f;
        into.top = 0.0f;
        into.right = getContentWidth();
        into.bottom = getContentHeight();
        matrix.mapRect(into);
    }

    /**
     * For rotation θ at scale s, MSCALE_X is s·cosθ and MSKEW_X is -s·sinθ, so the negated atan2
     * recovers θ in degrees within (-180, 180]. For example, at 90° the inputs are (-s, 0), atan2
     * gives -90, and the result is 90.
     */
    public float getMatrixRotation(@NonNull final Matrix matrix) {
        return (float) Math.toDegrees(
            -Math.atan2(getMatrixValue(matrix, Matrix.MSKEW_X), getMatrixValue(matrix, Matrix.MSCALE_X))
        );
    }

    /**
     * Writes corners in the order top-left, top-right, bottom-left, bottom-right, in content
     * coordinates; points needs at least 8 slots.
     */
    public void fillCorners(@NonNull final float[] points) {
        points[0] = 0.0f;
        points[1] = 0.0f;
        points[2] = getContentWidth();
        points[3] = 0.0f;
        points[4] = 0.0f;
        points[5] = getContentHeight();
        points[6] = getContentWidth();
        points[7] = getContentHeight();
    }

    /**
     * Compares the rotation exactly, so a rotation that differs from a right angle only by float
     * error returns false.
     */
    public boolean isRightAngle() {
        final float rotation = Math.abs(getRotation());
        return rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270;
    }

    /**
     * The content center is written into dst, then mapPoints maps dst into src. The mapped point
     * therefore ends up in src and is copied back into center.
     */
    public void mapCenter(@NonNull final PointF center, @NonNull final float[] src, @NonNull final float[] dst) {
        fillCenter(center);
        dst[0] = center.x;
        dst[1] = center.y;
        mapPoints(src, dst);
        center.set(src[0], src[1]);
    }

    public int getAlpha() {
        return alpha;
    }

    public int getContentWidth() { return getWidth(); }

    public int getContentHeight() { return getHeight(); }

    public int getContentType() { return getType(); }

    public abstract int getWidth();

    public abstract int getHeight();

    public int getType() {
        return getLayerType();
    }

    public int getLayerType() {
        return 0;
    }

    /**
     * Uses float division, so a 100x50 item gives (50, 25) and a 101x50 item gives (50.5, 25).
     */
    public void fillCenter(@NonNull final PointF center) {
        center.set(getContentWidth() * 1.0f / 2, getContentHeight() * 1.0f / 2);
    }

    public float getRotation() {
        return getMatrixRotation(transform);
    }

    @NonNull
    public Matrix getMatrix() {
        return transform;
    }

    public float getScaledWidth() {
        return getMatrixScaleX(transform) * getContentWidth();
    }

    public abstract void drawContent(@NonNull final Canvas canvas, int alpha);

    public boolean containsPoint(final float x, final float y) {
        return contains(new float[]{x, y});
    }

    public float getScaledHeight() {
        return getMatrixScaleX(transform) * getContentHeight();
    }

    public int getLayer() {
        return layer;
    }

    public ColorFilter getColorFilter() {
        return null;
    }

    /**
     * Undoes the item's rotation so the test becomes an axis-aligned box check. The corners go
     * through transform, and then they and the query point are rotated by -rotation about the
     * origin, which preserves their relative position. Only the first x,y pair of point is used.
     * Allocates a new Matrix on every call.
     */
    public boolean contains(@NonNull final float[] point) {
        final Matrix rotationMat = new Matrix();
        rotationMat.setRotate(-getRotation());
        fillCorners(unitCorners);
        mapPoints(rotatedCorners, unitCorners);
        rotationMat.mapPoints(mappedPoints, rotatedCorners);
        rotationMat.mapPoints(localPoint, point);
        // The one-decimal rounding in computeBounds means an edge that rotates back to 99.999
        // still counts as 100.
        computeBounds(bounds, mappedPoints);
        return bounds.contains(localPoint[0], localPoint[1]);
    }

    @NonNull
    public PointF getMappedCenter() {
        final PointF center = getCenter();
        // Fresh arrays are passed, so this leaves the shared scratch fields untouched.
        mapCenter(center, new float[2], new float[2]);
        return center;
    }

    public ImageData getOutline() {
        return outline;
    }

    /**
     * Argument order is destination first, matching Matrix.mapPoints.
     */
    public void mapPoints(@NonNull final float[] dst, @NonNull final float[] src) {
        transform.mapPoints(dst, src);
    }

    /**
     * Copies the values into the owned transform instead of keeping the caller's Matrix; a null
     * argument resets transform to identity.
     */
    public TransformableItem setMatrix(@Nullable final Matrix matrix) {
        transform.set(matrix);
        return this;
    }

    public void setFlipped(final boolean flip) {
        this.flipped = flip;
    }

    public void onSelectionChanged(final boolean selectedState) {
        // Nothing
    }

    /**
     * Reads all nine values into the shared matrixValues array on every call, then returns one
     * entry selected by a Matrix index constant.
     */
    public float getMatrixValue(@NonNull final Matrix matrix, @IntRange(from = 0, to = Matrix.MPERSP_2 + 1) final int valueIndex) {
        matrix.getValues(matrixValues);
        return matrixValues[valueIndex];
    }

    public float getMatrixHeight(final Matrix matrix) {
        return getMatrixScaleX(matrix) * getContentHeight();
    }

    public void setLayer(final int layerValue) {
        this.layer = layerValue;
    }

    public void setScaleMode(final int mode) {
        // Mode 7 is handled the same as mode 1; unknown modes fall back to 0.
        if (mode == 2) {
            this.scaleMode = 2;
        } else if (mode == 3) {
            this.scaleMode = 3;
        } else if (mode == 1 || mode == 7) {
            this.scaleMode = 1;
        } else {
            this.scaleMode = 0;
        }
    }

    public void onDetached() {
        // Nothing
    }

    public void setAlpha(final int alphaVal) {
        alpha = alphaVal;
    }

    public int getMaxAlpha() {
        return 255;
    }

    public boolean isDirty() {
        return false;
    }

    public Bitmap getPlaceholder() {
        return null;
    }

    public void onBitmapLoaded(final Bitmap canvasBitmap) {
        // Nothing
    }

    public void release() {
    }

    /**
     * Recycling only delegates to release, so a subclass overrides release to free its resources.
     */
    public void recycle() {
        release();
    }

    public boolean isVisible() {
        return true;
    }

    public boolean isRasterized() {
        return false;
    }

    public int getZOrder() {
        return layer;
    }

    public int getDefaultAlpha() {
        return getMaxAlpha();
    }

    public Bitmap getBitmap() {
        return null;
    }

    public void setBitmap(Bitmap bitmap) {
    }

    /**
     * The source-bitmap accessors delegate to getBitmap and setBitmap, so a subclass that
     * overrides only those two covers both.
     */
    public Bitmap getSourceBitmap() {
        return getBitmap();
    }

    public void setSourceBitmap(Bitmap bitmap) {
        setBitmap(bitmap);
    }

    public TransformableItem applyMatrix(@Nullable final Matrix matrix) {
        return setMatrix(matrix);
    }

    public void default_mode() {
        setScaleMode(0);
    }

    public float getMatrixScale(@NonNull final Matrix matrix) {
        return getMatrixScaleX(matrix);
    }

    public void mapBounds(final Matrix matrix, @NonNull final RectF into) {
        mapUnitRect(matrix, into);
    }

    public void mapPoint(@NonNull final PointF point, @NonNull final float[] dst, @NonNull final float[] src) {
        mapCenter(point, dst, src);
    }

    /**
     * If transform cannot be inverted, invert leaves inverse at identity, so the point comes back
     * unchanged.
     */
    public void unmapPoint(@NonNull final PointF point) {
        final Matrix inverse = new Matrix();
        transform.invert(inverse);
        final float[] p = {point.x, point.y};
        inverse.mapPoints(p);
        point.set(p[0], p[1]);
    }

    public StickerInfo getStickerInfo() {
        // Returns the outline only when it is a StickerInfo; otherwise, including when there is no
        // outline, it returns null.
        return getOutline() instanceof StickerInfo ? (StickerInfo) getOutline() : null;
    }
}
