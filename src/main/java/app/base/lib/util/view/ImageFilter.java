/*
 * Blurs a mutable bitmap with two passes of a box average, first along rows, then along columns,
 * writing the result back into the bitmap.
 */
package app.base.lib.util.view;

import android.graphics.Bitmap;

/** A box blur over a bitmap, in place (rows, then columns). */
public final class ImageFilter {
    private ImageFilter() {
    }

    public static void blur(Bitmap bitmap, int width, int height, int offset, int radius) {
        // Bitmaps that cannot be written, and empty sizes or radii, are left unchanged.
        if (bitmap == null || !bitmap.isMutable() || radius < 1 || width < 1 || height < 1) {
            return;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, offset, width, 0, 0, width, height);
        int[] out = new int[pixels.length];
        pass(pixels, out, width, height, radius, 1, width);
        // The second pass swaps length with lines and step with lineStep, so it walks columns and
        // writes back into pixels.
        pass(out, pixels, height, width, radius, width, 1);
        bitmap.setPixels(pixels, offset, width, 0, 0, width, height);
    }

    // Averages each line of `length` pixels (step `step`); lines start `lineStep` apart.
    private static void pass(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, so with radius 2 the first pixel averages 3
                // values and inner pixels average 5.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = in[base + k * step];
                    // >>> keeps alpha from being sign-extended; each channel's mean truncates.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
