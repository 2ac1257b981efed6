/*
 * Draws a white outline over the picture for blur type 101, a circle, or 102, two parallel lines
 * around a centre turned by angle, and lets one finger move its centre. The work rect is where a
 * picture of imageRatio (height over width) fits centred in the view. Position and size fields
 * start at -1, and their getters then fall back to values taken from the work rect; the first
 * touch copies those into the fields. The listener hears each finished drag.
 */
package fenvolor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The blur tool's guide over the picture: a circle (type 101) or a band (type 102) that the user
 * drags; the picture's area in the view is the work rect.
 */
public class MoveOverlayView extends View {
    public interface OnMoveListener {
        void onMove();
    }

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnMoveListener onMoveListener;
    public float imageRatio;
    public int blurType;
    /**
     * -1 marks unset; any value of 0 or more is used as is.
     */
    public float centerX = -1;
    public float centerY = -1;
    public float radius = -1;
    public float lineHeight = -1;
    public float angle;
    public float lastX;
    public float lastY;

    public MoveOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.WHITE);
    }

    public void setOnMoveListener(OnMoveListener listener) {
        this.onMoveListener = listener;
    }

    /** The picture's height over its width. */
    public void setImageRatio(float ratio) {
        this.imageRatio = ratio;
        invalidate();
    }

    public void setBlurType(int type) {
        this.blurType = type;
        invalidate();
    }

    /** Where the picture lies in this view (fitted to the centre); null before the ratio and a size are known. */
    public Rect getWorkRect() {
        int w = getWidth();
        int h = getHeight();
        // Before layout or before setImageRatio there is nothing to fit, and the getters then
        // return the raw fields.
        if (imageRatio <= 0 || w <= 0 || h <= 0) {
            return null;
        }
        float width = w;
        float height = w * imageRatio;
        // Fits the width first and switches to the height when too tall; e.g. a 1080×1920 view
        // with ratio 2.0 gives 1080×2160, too tall, so 960×1920 placed at left 60, top 0.
        if (height > h) {
            height = h;
            width = h / imageRatio;
        }
        int left = Math.round((w - width) / 2f);
        int top = Math.round((h - height) / 2f);
        return new Rect(left, top, left + Math.round(width), top + Math.round(height));
    }

    public float getCenterX() {
        Rect work = getWorkRect();
        // A set centre wins; otherwise the work rect's centre, and with no work rect -1 is
        // returned.
        return centerX >= 0 || work == null ? centerX : work.exactCenterX();
    }

    public float getCenterY() {
        Rect work = getWorkRect();
        return centerY >= 0 || work == null ? centerY : work.exactCenterY();
    }

    public float getRadius() {
        Rect work = getWorkRect();
        // Default radius is a quarter of the work width, e.g. 240 for a 960-wide picture.
        return radius >= 0 || work == null ? radius : work.width() / 4f;
    }

    public float getLineHeight() {
        Rect work = getWorkRect();
        // Default half-gap between the band's lines is an eighth of the work height, e.g. 240 for
        // 1920.
        return lineHeight >= 0 || work == null ? lineHeight : work.height() / 8f;
    }

    public float getAngle() {
        return angle;
    }

    public void reset() {
        centerX = -1;
        centerY = -1;
        radius = -1;
        lineHeight = -1;
        angle = 0;
        // Also clears the type, so nothing is drawn and touches pass through until setBlurType
        // sets 101 or 102 again.
        blurType = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurType == 101) {
            canvas.drawCircle(getCenterX(), getCenterY(), getRadius(), paint);
        } else if (blurType == 102) {
            canvas.save();
            // Rotates the canvas about the centre so both lines, drawn across the full view width,
            // tilt by angle degrees.
            canvas.rotate(angle, getCenterX(), getCenterY());
            canvas.drawLine(0, getCenterY() - getLineHeight(), getWidth(), getCenterY() - getLineHeight(), paint);
            canvas.drawLine(0, getCenterY() + getLineHeight(), getWidth(), getCenterY() + getLineHeight(), paint);
            canvas.restore();
        }
    }

    /** Drags the circle or band (other types leave the touch to the views below). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch to the views below.
        if (blurType != 101 && blurType != 102) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Fixes the current centre, defaults included, into the fields so the moves add
                // their deltas to real values.
                centerX = getCenterX();
                centerY = getCenterY();
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Follows the finger's movement since the last event; the centre is kept from
                // going left of or above the view, with no limit on the other two sides.
                centerX = Math.max(0f, centerX + event.getX() - lastX);
                centerY = Math.max(0f, centerY + event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // The listener is told only once the finger lifts, not during the drag.
                if (onMoveListener != null) {
                    onMoveListener.onMove();
                }
                return true;
            default:
                return true;
        }
    }
}
