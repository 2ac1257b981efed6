/*
 * Crop-screen image view that keeps its own Matrix for where the bitmap sits and pushes a copy
 * into the view on each change. One finger translates that matrix and two fingers scale it about
 * the crop rect's centre; on finger up, setImageToWrapCropBounds enlarges and shifts the picture
 * until it covers the crop rect. Setting a bitmap resets the matrix and setting a crop rect
 * re-fits it. The two listeners hear the new aspect ratio, angle and scale.
 */
package fenvolor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import cn.fenvolor.R;
import li.li.idjiwls.doljeojf.idjiwls.TransformImageListener;

/**
 * The crop screen's picture: moved with one finger, zoomed with two, turned by postRotate, and
 * kept covering the crop rect.
 */
public class GestureCropImageView extends ImageView {
    public Bitmap bitmap;
    public final Matrix imageMatrix = new Matrix();
    public RectF cropRect = new RectF();
    public float targetAspectRatio;
    public li.li.idjiwls.ofjesosaj.CropBoundsChangeListener cropBoundsChangeListener;
    public TransformImageListener transformImageListener;
    public float lastX;
    public float lastY;
    public float lastDistance;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /** Reads the crop ratio (x over y) from the crop view's attributes; none keeps the picture's own. */
    public void processStyledAttributes(TypedArray a) {
        float x = a.getFloat(R.styleable.ucrop_UCropView_ucrop_aspect_ratio_x, 0);
        float y = a.getFloat(R.styleable.ucrop_UCropView_ucrop_aspect_ratio_y, 0);
        // Both sides must be positive, e.g. x 4 and y 3 give about 1.333; a missing or zero side
        // stores 0.
        targetAspectRatio = x > 0 && y > 0 ? x / y : 0;
    }

    public void setCropBoundsChangeListener(li.li.idjiwls.ofjesosaj.CropBoundsChangeListener listener) {
        this.cropBoundsChangeListener = listener;
    }

    public void setTransformImageListener(TransformImageListener listener) {
        this.transformImageListener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
        resetImage();
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    /** 0 takes the picture's own ratio; the overlay hears the new ratio. */
    public void setTargetAspectRatio(float ratio) {
        // With ratio 0 and a 4000×3000 bitmap the target becomes 4000/3000, about 1.333; the float
        // cast keeps the division from truncating to 1. With no bitmap yet, 0 is stored and sent
        // as is.
        if (ratio == 0 && bitmap != null) {
            ratio = bitmap.getWidth() / (float) bitmap.getHeight();
        }
        targetAspectRatio = ratio;
        if (cropBoundsChangeListener != null) {
            cropBoundsChangeListener.onCropAspectRatioChanged(ratio);
        }
    }

    public void setCropRect(RectF rect) {
        // Keeps a copy of the given rect, so later changes to the caller's rect do not move the
        // crop area, then re-fits the picture to it.
        cropRect = new RectF(rect);
        setImageToWrapCropBounds(false);
    }

    /** Back to the picture fitted over the crop rect, unturned. */
    public void resetImage() {
        imageMatrix.reset();
        setImageToWrapCropBounds(false);
    }

    public void refreshImage() {
        // Pushes the current placement into the view and redraws; a change to imageMatrix shows on
        // screen only after this runs.
        setImageMatrix(new Matrix(imageMatrix));
        invalidate();
    }

    public void postRotate(float angle) {
        // Turns about the crop rect's centre so the same spot of the picture stays under the crop
        // area; no re-fit is done here.
        imageMatrix.postRotate(angle, cropRect.centerX(), cropRect.centerY());
        refreshImage();
        if (transformImageListener != null) {
            transformImageListener.onRotate(getCurrentAngle());
        }
    }

    public float getCurrentAngle() {
        float[] v = new float[9];
        imageMatrix.getValues(v);
        // For a turn by θ at scale s the matrix holds MSCALE_X = s·cosθ and MSKEW_X = −s·sinθ, so
        // atan2 gives −θ and the sign flip returns θ; e.g. after postRotate(90) this reports 90.
        return (float) -Math.toDegrees(Math.atan2(v[Matrix.MSKEW_X], v[Matrix.MSCALE_X]));
    }

    public float getCurrentScale() {
        float[] v = new float[9];
        imageMatrix.getValues(v);
        // Length of the first column (s·cosθ, s·sinθ), so the scale reads the same at any
        // rotation; e.g. scale 2 turned 90° still gives 2.
        return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
    }

    /** The picture's bounds in the view. */
    public RectF getImageBounds() {
        // Needs a bitmap; for a turned picture mapRect gives the axis-aligned box around it.
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(bounds);
        return bounds;
    }

    /** Scales the picture up (about the crop centre) and moves it until it covers the crop rect. */
    public void setImageToWrapCropBounds(boolean animate) {
        // With no bitmap or an empty crop rect there is nothing to fit against, so only the
        // current matrix is shown.
        if (bitmap == null || cropRect.isEmpty()) {
            refreshImage();
            return;
        }
        RectF bounds = getImageBounds();
        // The factor needed on the tighter side, e.g. a 600×600 crop over 400×800 bounds gives
        // max(1.5, 0.75) = 1.5; a factor of 1 or less leaves the size alone, so fitting only ever
        // enlarges.
        float scale = Math.max(cropRect.width() / bounds.width(), cropRect.height() / bounds.height());
        if (scale > 1f) {
            imageMatrix.postScale(scale, scale, cropRect.centerX(), cropRect.centerY());
            bounds = getImageBounds();
        }
        // After the scaling step the bounds are at least as wide as the crop rect, so at most one
        // side can sit inside it; the shift moves that side back onto the crop edge.
        float dx = bounds.left > cropRect.left ? cropRect.left - bounds.left
                : bounds.right < cropRect.right ? cropRect.right - bounds.right : 0;
        float dy = bounds.top > cropRect.top ? cropRect.top - bounds.top
                : bounds.bottom < cropRect.bottom ? cropRect.bottom - bounds.bottom : 0;
        imageMatrix.postTranslate(dx, dy);
        refreshImage();
        if (transformImageListener != null) {
            transformImageListener.onScale(getCurrentScale());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDistance = distance(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float d = distance(event);
                    if (lastDistance > 0) {
                        // Scales by the ratio of the new finger spread to the last one, e.g. 200
                        // to 220 zooms by 1.1; a last spread of 0 skips the step, avoiding a
                        // division by zero.
                        imageMatrix.postScale(d / lastDistance, d / lastDistance, cropRect.centerX(), cropRect.centerY());
                    }
                    lastDistance = d;
                } else {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                refreshImage();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of two fingers lifts, the other's position becomes the drag origin, so
                // the one-finger move that follows does not jump.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                return true;
            case MotionEvent.ACTION_UP:
                // On the last finger up the picture is fitted back over the crop rect.
                setImageToWrapCropBounds(true);
                return true;
            default:
                return true;
        }
    }

    static float distance(MotionEvent event) {
        // Distance between the first two pointers; it is called only while at least two are down.
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }
}
