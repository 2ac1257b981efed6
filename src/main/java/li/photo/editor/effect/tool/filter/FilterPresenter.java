package li.photo.editor.effect.tool.filter;

import android.content.Context;
import android.graphics.Bitmap;

/** The blur tool's image work: a box blur, and blurs kept off a circle or a band. */
public final class FilterPresenter {
    private FilterPresenter() {
    }

    /** The bitmap blurred with a box of the given radius (two passes, rows then columns). */
    public static Bitmap blur(Context context, Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] pass = new int[w * h];
        boxPass(pixels, pass, w, h, Math.max(0, radius), 1, w);
        boxPass(pass, pixels, h, w, Math.max(0, radius), w, 1);
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /** One pass over lines of length len (step between pixels), count lines (step between lines). */
    static void boxPass(int[] in, int[] out, int len, int count, int r, int step, int lineStep) {
        for (int line = 0; line < count; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = in[base + k * step];
                    a += p >>> 24;
                    red += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    n++;
                }
                out[base + i * step] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }

    /** The source inside the circle, the blurred bitmap outside it. */
    public static Bitmap applyRadialBlur(Context context, Bitmap source, Bitmap blurred, float radius, float centerX, float centerY) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] sharp = new int[w * h];
        int[] soft = new int[w * h];
        source.getPixels(sharp, 0, w, 0, 0, w, h);
        blurred.getPixels(soft, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float dx = x - centerX;
                float dy = y - centerY;
                if (dx * dx + dy * dy > radius * radius) {
                    sharp[y * w + x] = soft[y * w + x];
                }
            }
        }
        return Bitmap.createBitmap(sharp, w, h, Bitmap.Config.ARGB_8888);
    }

    /** The source within halfHeight of the line through the centre at the angle (degrees), the blurred bitmap beyond. */
    public static Bitmap applyLinearBlur(Context context, Bitmap source, Bitmap blurred, float halfHeight, float angle,
                                         float centerX, float centerY) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] sharp = new int[w * h];
        int[] soft = new int[w * h];
        source.getPixels(sharp, 0, w, 0, 0, w, h);
        blurred.getPixels(soft, 0, w, 0, 0, w, h);
        double rad = Math.toRadians(angle);
        double nx = -Math.sin(rad);
        double ny = Math.cos(rad);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (Math.abs((x - centerX) * nx + (y - centerY) * ny) > halfHeight) {
                    sharp[y * w + x] = soft[y * w + x];
                }
            }
        }
        return Bitmap.createBitmap(sharp, w, h, Bitmap.Config.ARGB_8888);
    }
}
