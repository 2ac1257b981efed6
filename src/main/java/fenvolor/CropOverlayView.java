/*
 * Keeps the crop frame in cropViewRect and recomputes it as the largest rect of targetAspectRatio
 * centred in the padded area whenever the ratio or the view size changes. changed() hands the
 * listener a copy of the rect and redraws; setup and the end of a drag call it, while the moves in
 * between only redraw. onDraw dims everything outside the frame with an even-odd path and outlines
 * the frame when showFrame is set. In free mode, a touch near a corner picks that corner and drags
 * it.
 */
package fenvolor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.fenvolor.R;

/**
 * The crop frame over the picture: the largest rect of the crop ratio in the middle of the view,
 * with the outside dimmed; in free mode its corners can be dragged.
 */
public class CropOverlayView extends View {
    public GestureCropImageView cropImageView;
    public li.li.idjiwls.ofjesosaj.OverlayViewChangeListener overlayViewChangeListener;
    /**
     * Handed out through getCropViewRect and changed in place; the listener receives copies.
     */
    public final RectF cropViewRect = new RectF();
    /**
     * Width over height; a value of 0 or less keeps setupCropBounds from changing the rect.
     */
    public float targetAspectRatio;
    public boolean showFrame = true;
    public int freestyleCropMode;
    /**
     * Index returned by cornerAt; it is −1 until a touch picks a corner.
     */
    public int draggedCorner = -1;
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dimPaint = new Paint();

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        framePaint.setColor(Color.WHITE);
        dimPaint.setColor(0x8C000000);
    }

    public void setGestureCropImageView(GestureCropImageView view) {
        this.cropImageView = view;
    }

    public void processStyledAttributes(TypedArray a) {
        showFrame = a.getBoolean(R.styleable.ucrop_UCropView_ucrop_show_frame, true);
    }

    public void setOverlayViewChangeListener(li.li.idjiwls.ofjesosaj.OverlayViewChangeListener listener) {
        this.overlayViewChangeListener = listener;
    }

    /** 0 fixed frame, anything else lets the corners be dragged. */
    public void setFreestyleCropMode(int mode) {
        this.freestyleCropMode = mode;
    }

    public RectF getCropViewRect() {
        return cropViewRect;
    }

    public void setTargetAspectRatio(float ratio) {
        this.targetAspectRatio = ratio;
        setupCropBounds();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setupCropBounds();
    }

    public void setupCropBounds() {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before the view has a size or a ratio is set, the old rect is kept.
        if (w <= 0 || h <= 0 || targetAspectRatio <= 0) {
            return;
        }
        float width = w;
        // Fits to the width first and falls back to the height: a 1000×800 area with ratio 1 would
        // need a height of 1000, so the frame becomes 800×800 with 100 free on each side.
        float height = w / targetAspectRatio;
        if (height > h) {
            height = h;
            width = h * targetAspectRatio;
        }
        float left = getPaddingLeft() + (w - width) / 2f;
        float top = getPaddingTop() + (h - height) / 2f;
        cropViewRect.set(left, top, left + width, top + height);
        changed();
    }

    public void changed() {
        if (overlayViewChangeListener != null) {
            // The listener gets a copy, so it can keep or change it without moving the frame.
            overlayViewChangeListener.onCropRectUpdated(new RectF(cropViewRect));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path outside = new Path();
        // EVEN_ODD with the frame rect inside the view rect fills only the ring between the two,
        // leaving the frame area undimmed.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(cropViewRect, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        if (showFrame) {
            canvas.drawRect(cropViewRect, framePaint);
        }
    }

    /** In free mode a corner follows the finger (the frame never turns inside out). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (freestyleCropMode == 0) {
            // Returning false lets touches pass through while the frame is fixed.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggedCorner = cornerAt(x, y);
                // The gesture is claimed only when a corner is hit, so other touches reach the
                // views below.
                return draggedCorner >= 0;
            case MotionEvent.ACTION_MOVE:
                // Corners 0 and 2 sit on the left edge and corners 0 and 1 on the top. The
                // opposite edges stay put, and each moved edge is held at least 1 pixel away from
                // its opposite, so the frame never inverts.
                if (draggedCorner == 0 || draggedCorner == 2) {
                    cropViewRect.left = Math.min(x, cropViewRect.right - 1);
                } else {
                    cropViewRect.right = Math.max(x, cropViewRect.left + 1);
                }
                if (draggedCorner < 2) {
                    cropViewRect.top = Math.min(y, cropViewRect.bottom - 1);
                } else {
                    cropViewRect.bottom = Math.max(y, cropViewRect.top + 1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                draggedCorner = -1;
                // The listener is told only on release, not on each move.
                changed();
                return true;
            default:
                return true;
        }
    }

    /** 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom, -1 none within reach. */
    public int cornerAt(float x, float y) {
        // Reach is 24 dp converted to pixels; when several corners are within reach, the first in
        // the listed order wins.
        float reach = 24 * getResources().getDisplayMetrics().density;
        float[][] corners = {{cropViewRect.left, cropViewRect.top}, {cropViewRect.right, cropViewRect.top},
                {cropViewRect.left, cropViewRect.bottom}, {cropViewRect.right, cropViewRect.bottom}};
        for (int i = 0; i < 4; i++) {
            if (Math.hypot(corners[i][0] - x, corners[i][1] - y) <= reach) {
                return i;
            }
        }
        return -1;
    }
}
