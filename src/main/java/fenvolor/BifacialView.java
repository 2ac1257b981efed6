/*
 * Decodes two pictures from file paths, scales each to a requested size, and draws both over the
 * full view split by a vertical line at split times the width: the result to the left, the
 * original to the right. startCompare runs an endless back-and-forth animator that moves split
 * between 0 and 1 and redraws on each frame. stopCompare cancels it and can also drop the bitmaps.
 * Both pictures must be loaded before startCompare does anything.
 */
package fenvolor;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a picture and its effect side by side, split by a line that sweeps back and forth while
 * comparing: the effect left of the line, the original right of it.
 */
public class BifacialView extends View {
    public Bitmap original;
    public Bitmap result;
    /**
     * Fraction of the width where the dividing line sits, from 0 to 1; at 0.5 each picture fills
     * half.
     */
    public float split = 0.5f;
    public ValueAnimator animator;
    public boolean comparing;

    public BifacialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads both pictures from their paths, scaled to the size. */
    public void setImages(String originalUrl, String resultUrl, int width, int height) {
        original = load(originalUrl, width, height);
        result = load(resultUrl, width, height);
        invalidate();
    }

    private static Bitmap load(String path, int width, int height) {
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        // A non-positive width or height keeps the decoded size; a null path or a file that fails
        // to decode yields null.
        return bitmap == null || width <= 0 || height <= 0 ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public void startCompare() {
        // Without both pictures there is nothing to compare, so no animator is created and
        // comparing stays false.
        if (original == null || result == null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500L);
        // REVERSE with INFINITE repeats sweeps 0 to 1 over 1.5 s, then 1 back to 0, until cancel
        // is called.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            split = (float) a.getAnimatedValue();
            invalidate();
        });
        comparing = true;
        animator.start();
    }

    /** Stops the sweep; with release the pictures are dropped too. */
    public void stopCompare(boolean release) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        comparing = false;
        if (release) {
            original = null;
            result = null;
        }
    }

    public boolean isComparing() {
        return comparing;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a width of 400 and a split of 0.25 put the line at x=100, so the result shows
        // in 0–100 and the original in 100–400. Both bitmaps are stretched to the full view and
        // then clipped, so the two halves line up.
        int line = (int) (getWidth() * split);
        if (result != null) {
            canvas.save();
            canvas.clipRect(0, 0, line, getHeight());
            canvas.drawBitmap(result, null, new Rect(0, 0, getWidth(), getHeight()), null);
            canvas.restore();
        }
        if (original != null) {
            canvas.save();
            canvas.clipRect(line, 0, getWidth(), getHeight());
            canvas.drawBitmap(original, null, new Rect(0, 0, getWidth(), getHeight()), null);
            canvas.restore();
        }
    }
}
