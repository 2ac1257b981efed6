/*
 * Draws a circular progress ring: a full circle in the floor paint, an arc in the upper paint
 * swept clockwise from twelve o'clock by slideAngel degrees, and an optional countdown number
 * centered inside. onMeasure stores the size and radius that onDraw relies on. slideAngel is set
 * directly by onProgressUpdate, which needs setMaxProgress to have been called first, or stepped
 * over two seconds by the private animator. Each change calls invalidate, so the next onDraw picks
 * up the new angle and text.
 */
package org.lorvaria.ssplib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import li.ijodfili.idoelf.isajdi.fileol_2;

import org.lorvaria.ssplib.util.Util;

public class CircularRingView extends View {
    /**
     * Static and non-final, so every instance shares it; each constructor's initView overwrites it
     * with 2dp converted to pixels for its context.
     */
    public static float PAINT_STROKE_WIDTH;
    public static final long ANIMATION_DURATION = 2000L;
    public static final String TAG = fileol_2.idoelf("");
    public static final boolean DEBUG = false;
    public static final int UPPER_COLOR_GREY = Color.parseColor(fileol_2.idoelf(""));
    public static final int BOTTOM_COLOR_BLUE = Color.parseColor(fileol_2.idoelf(""));
    public static final int TEXT_COLOR_WHITE = Color.parseColor(fileol_2.idoelf(""));

    /**
     * -1 means not set; onProgressUpdate returns early until setMaxProgress replaces it.
     */
    public float maxProgress = -1;
    /**
     * -1 means no countdown text is drawn.
     */
    public int countDownTime = -1;
    public int measureHeight;
    public int measureWidth;
    public float slideAngel;
    public RectF rectF;
    public Paint mFloorPaint;
    public Paint mUpperPaint;
    public int radius;
    public int distance;
    public Paint mCountDownTextPaint;

    private void initView() {
        PAINT_STROKE_WIDTH = Util.dip2px(getContext(), 2.0f);
        mFloorPaint = new Paint();
        mFloorPaint.setColor(BOTTOM_COLOR_BLUE);
        mFloorPaint.setAntiAlias(true);
        mFloorPaint.setStyle(Paint.Style.STROKE);
        mFloorPaint.setStrokeWidth(PAINT_STROKE_WIDTH);
        mFloorPaint.setStrokeCap(Paint.Cap.ROUND);
        mFloorPaint.setDither(true);

        mUpperPaint = new Paint();
        mUpperPaint.setStyle(Paint.Style.STROKE);
        mUpperPaint.setStrokeWidth(PAINT_STROKE_WIDTH);
        mUpperPaint.setColor(UPPER_COLOR_GREY);
        mUpperPaint.setStrokeCap(Paint.Cap.ROUND);
        mUpperPaint.setAntiAlias(true);
        mUpperPaint.setDither(true);

        mCountDownTextPaint = new Paint();
        mCountDownTextPaint.setColor(TEXT_COLOR_WHITE);
        mCountDownTextPaint.setTextSize(Util.dip2px(getContext(), 16.0f));
        mCountDownTextPaint.setStyle(Paint.Style.FILL);
        mCountDownTextPaint.setTextAlign(Paint.Align.CENTER);
        // Offset from the vertical center to the text baseline
        Paint.FontMetrics fontMetrics = mCountDownTextPaint.getFontMetrics();
        // Half the text height minus the descent is how far below the center the baseline must sit
        // for the digits to look vertically centered; with top -40 and bottom 10 it is
        // (10+40)/2-10 = 15 pixels.
        distance = (int) ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom);
        mCountDownTextPaint.setAntiAlias(true);
        mCountDownTextPaint.setDither(true);
    }

    private void setProgressStatus(float endAngel) {
        // endAngel is a percentage of a full turn: 50 animates slideAngel from 0 to 180 degrees
        // over ANIMATION_DURATION ms, redrawing on each frame.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, (endAngel / 100) * 360);
        valueAnimator.setDuration(ANIMATION_DURATION);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                slideAngel = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }

    public CircularRingView(Context context) {
        super(context);
        initView();
    }

    public CircularRingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CircularRingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int circleX = measureWidth / 2;
        int circleY = measureHeight / 2;
        // The radius is half the measured width minus one stroke width, which keeps the stroke
        // inside the view edges.
        canvas.drawCircle(circleX, circleY, radius - PAINT_STROKE_WIDTH, mFloorPaint);
        if (rectF == null) {
            // Built only on the first draw and reused afterwards, inset by the stroke width on
            // each side.
            rectF = new RectF(PAINT_STROKE_WIDTH, PAINT_STROKE_WIDTH, measureHeight - PAINT_STROKE_WIDTH, measureWidth - PAINT_STROKE_WIDTH);
        }
        // -90 degrees is the top of the oval, and a positive sweep runs clockwise from there.
        canvas.drawArc(rectF, -90.0f, slideAngel, false, mUpperPaint);
        if (countDownTime != -1) {
            canvas.drawText(String.valueOf(countDownTime), measureWidth / 2, measureHeight / 2 + distance, mCountDownTextPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureWidth = getMeasuredWidth();
        measureHeight = getMeasuredHeight();
        // Follows the width only; onDraw uses it for the background circle.
        radius = measureWidth / 2;
    }

    public void onProgressUpdate(int progress, boolean isCountDown) {
        if (maxProgress == -1) {
            return;
        }
        // The fraction of maxProgress is mapped onto a full turn: progress 2000 of 5000 gives 144
        // degrees.
        slideAngel = ((float) progress / maxProgress) * 360;
        if (isCountDown) {
            // Remaining milliseconds shown as whole seconds, truncated by the cast: 5000-2000 =
            // 3000 gives 3, and 2500 gives 2.
            countDownTime = (int) ((maxProgress - progress) / 1000);
        }
        invalidate();
    }

    /**
     * Until this runs, onProgressUpdate has no effect.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }
}
