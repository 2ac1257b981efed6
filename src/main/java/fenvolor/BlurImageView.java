/*
 * Keeps the source picture, a blurred copy, an optional mask and a brightness from 0 to 100
 * centred on 50. getResultBitmap composes them at the source size: first the blurred copy lit
 * through a color matrix, then the source cut to the mask with DST_IN and drawn on top. onDraw
 * shows that composite, or the plain source while a press has set showOriginal, scaled to fit and
 * centred. The blurred copy and the mask are drawn at the origin without scaling, so they line up
 * only when they match the source's size.
 */
package fenvolor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The blur tool's picture: the blurred picture at its brightness, with the picked subject (the
 * mask) kept sharp on top; pressing shows the original.
 */
public class BlurImageView extends View {
    public Bitmap bitmap;
    public Bitmap blurBitmap;
    public Bitmap maskBitmap;
    /**
     * 50 means no brightness change; see the shift in getResultBitmap.
     */
    public int brightness = 50;
    public int blurType;
    public boolean showOriginal;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public BlurImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    /** Kotlin-style defaults: bit 2 keeps brightness 50, bit 4 blur type 0. */
    public static void setBlurBitmap$default(BlurImageView view, Bitmap blur, int brightness, int type, int mask, Object marker) {
        // Each set bit replaces the passed value with its default; for example, mask 6 ignores
        // both and uses brightness 50 and type 0.
        view.setBlurBitmap(blur, (mask & 2) != 0 ? 50 : brightness, (mask & 4) != 0 ? 0 : type);
    }

    public void setBlurBitmap(Bitmap blur, int brightness, int type) {
        this.blurBitmap = blur;
        this.brightness = brightness;
        this.blurType = type;
        invalidate();
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
        invalidate();
    }

    public void setMaskBitmap(Bitmap mask) {
        this.maskBitmap = mask;
        invalidate();
    }

    public void onTouchPressed() {
        showOriginal = true;
        invalidate();
    }

    public void onTouchReleased() {
        showOriginal = false;
        invalidate();
    }

    public void reset() {
        blurBitmap = null;
        maskBitmap = null;
        brightness = 50;
        blurType = 0;
        showOriginal = false;
        invalidate();
    }

    /** The picture as the tool makes it, at the picture's size; the original when there is no blur. */
    public Bitmap getResultBitmap() {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (blurBitmap == null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
            return result;
        }
        Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
        // Maps brightness to an offset added to R, G and B on the 0–255 scale: 0 gives −127.5, 50
        // gives 0 and 100 gives +127.5, while alpha is left unchanged.
        float shift = (brightness - 50) * 2.55f;
        ColorMatrix light = new ColorMatrix(new float[]{
                1, 0, 0, 0, shift,
                0, 1, 0, 0, shift,
                0, 0, 1, 0, shift,
                0, 0, 0, 1, 0});
        p.setColorFilter(new ColorMatrixColorFilter(light));
        canvas.drawBitmap(blurBitmap, 0, 0, p);
        if (maskBitmap != null) {
            Bitmap subject = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(subject);
            c.drawBitmap(bitmap, 0, 0, null);
            Paint in = new Paint();
            // DST_IN keeps the drawn source only where the mask has alpha, so the subject stays
            // sharp and every other area shows the blurred layer below.
            in.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            c.drawBitmap(maskBitmap, 0, 0, in);
            canvas.drawBitmap(subject, 0, 0, null);
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The composite is built anew on each draw from the current fields, so every setter only
        // needs to invalidate.
        Bitmap shown = showOriginal ? bitmap : getResultBitmap();
        if (shown == null) {
            return;
        }
        Matrix fit = new Matrix();
        // CENTER scales uniformly to fit inside the view and centres the result, so the picture
        // keeps its aspect ratio.
        fit.setRectToRect(new RectF(0, 0, shown.getWidth(), shown.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(shown, fit, paint);
    }
}
