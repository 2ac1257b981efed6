/*
 * Draws a stroked yellow ring of radius 36dp at the last point passed to startFocus. It shows the
 * ring at full opacity, then fades the whole view out.
 */
package com.abc.camera.view.focus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring shown where the user tapped to focus; it fades out after a second.
 */
public class FocusRingView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int uiMode;
    /**
     * Negative until the first startFocus, so onDraw draws nothing before then.
     */
    public float focusX = -1;
    public float focusY = -1;

    public FocusRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFFD54F);
    }

    /** 1: the ring for the capture screen's dark preview. */
    public void setUIMode(int uiMode) {
        this.uiMode = uiMode;
    }

    public void startFocus(float x, float y, int mode) {
        focusX = x;
        focusY = y;
        // Resets the alpha a previous fade left at 0, so a new tap shows the ring again.
        setAlpha(1f);
        setVisibility(VISIBLE);
        invalidate();
        // The ring holds for 800 ms, then fades over 200 ms, one second in all.
        animate().alpha(0f).setStartDelay(800L).setDuration(200L).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (focusX >= 0) {
            canvas.drawCircle(focusX, focusY, 36 * getResources().getDisplayMetrics().density, paint);
        }
    }
}
