/*
 * Stores a progress clamped to 0–100 and draws it as a white stroked arc that starts at the top
 * and runs clockwise. The arc is inset by the stroke width so the stroke is not clipped at the
 * edges.
 */
package fenvolor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A round progress ring, 0 to 100; the mode is kept for the look its callers ask (1001: ring). */
public final class CircleProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;
    private int mode;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(0xFFFFFFFF);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setProgress(int progress) {
        // For example, 150 is stored as 100 and −5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The sweep is 3.6 degrees per percent, so a progress of 25 draws a quarter ring from 12
        // o'clock.
        canvas.drawArc(bounds, -90f, 360f * progress / 100f, false, paint);
    }
}
