/*
 * Builds an edge mask from a bitmap's alpha channel. loadBitmap must run first: it records width
 * and height and stores each pixel's alpha, 0 to 255, in row-major order. toBitmap then takes the
 * absolute 2x2 diagonal difference of every interior pixel and scales the results so the largest
 * becomes 255. It then classifies each interior pixel by comparing its scaled value with threshold
 * and returns an ALPHA_8 bitmap. cancel sets a flag that makes toBitmap return null at any of its
 * checks, and releaseGrid drops the stored alphas.
 */
package app.photo.editor.base.sticker;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.lang.reflect.Array;

import li.protect.strings.runtime.StringDecoder;

public class EdgeBitmap {
    public boolean cancelled = false;
    public int height;
    public int pixelCount;
    public int[] pixels;
    public int threshold = -1;
    public int width;

    public EdgeBitmap(int threshold) {
        this.threshold = threshold;
    }
    // Diagonal difference over the 2x2 block starting at (x, y)
    public final int laplacianAt(int x, int y) {
        // With alphas from 0 to 255 the result lies in -510..510; for example 200 at (x, y) and
        // (x+1, y) and 0 at the other two gives 400.
        return ((pixelAt(x, y) - pixelAt(x + 1, y + 1)) + pixelAt(x + 1, y)) - pixelAt(x, y + 1);
    }

    public int pixelAt(int x, int y) {
        // Row-major index: with width 4, pixel (1, 2) is element 9, so x must stay within
        // 0..width-1 and y within 0..height-1.
        return this.pixels[(this.width * y) + x];
    }

    public void cancel() {
        this.cancelled = true;
    }

    public Bitmap toBitmap() {
        if (this.cancelled) {
            return null;
        }
        int x;
        int y;
        int index;
        int[] bitmapArray = new int[(this.width * this.height)];
        float[] lap = laplacianMap();
        float max = lap[0];
        for (float val : lap) {
            if (val > max) {
                max = val;
            }
        }
        // Scales so the strongest edge maps to 255: with max 40, mult is 6.375, and a value of 20
        // becomes round(127.5) = 128 before the threshold test.
        float mult = 255.0f / max;
        // The grid is indexed [x][y] and starts at all zeros, so border pixels stay 0.
        int[][] resultGrid = (int[][]) Array.newInstance(Integer.TYPE, new int[]{this.width, this.height});
        // A negative threshold, which is the field's default, skips classification and leaves
        // every pixel 0.
        if (this.threshold >= 0) {
            y = 1;
            while (y < this.height - 1) {
                x = 1;
                while (true) {
                    if (x >= this.width - 1) {
                        break;
                    }
                    // Only interior pixels (x 1..width-2, y 1..height-2) are tested, the same
                    // range that laplacianMap fills.
                    if (Math.round(lap[(this.width * y) + x] * mult) >= this.threshold) {
                        resultGrid[x][y] = Color.parseColor(StringDecoder.decode(""));
                    } else {
                        resultGrid[x][y] = Color.parseColor(StringDecoder.decode(""));
                    }
                    x++;
                }
                y++;
            }
        }
        y = 0;
        index = 0;
        // Copies the [x][y] grid into the row-major array that Bitmap.createBitmap takes.
        while (y < this.height) {
            for (x = 0; x < this.width; x++) {
                bitmapArray[index] = resultGrid[x][y];
                index++;
            }
            y++;
        }
        // The flag is checked again before and after the bitmap is created, so a cancel() made
        // during the work still yields null.
        if (this.cancelled) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(bitmapArray, this.width, this.height, Bitmap.Config.ALPHA_8);
        if (this.cancelled) {
            return null;
        }
        return result;
    }

    public float[] laplacianMap() {
        float[] result = new float[this.pixelCount];
        // The loops start at 1 and stop one short of each edge because laplacianAt reads x+1 and
        // y+1; the edge entries of the array stay 0.
        for (int y = 1; y < this.height - 1; y++) {
            for (int x = 1; x < this.width - 1; x++) {
                int lap = laplacianAt(x, y);
                result[(this.width * y) + x] = (float) Math.abs(lap);
            }
        }
        return result;
    }

    public void loadBitmap(Bitmap bitmap) {
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.pixelCount = this.width * this.height;


        int[] bitmapData = new int[this.pixelCount];
        int index = 0;
        for (int y = 0; y < this.height; y++) {
            for (int x = 0; x < this.width; x++) {
                // Pixels are read one at a time in row-major order, matching pixelAt's indexing.
                bitmapData[index] = bitmap.getPixel(x, y);
                index++;
            }
        }
        // Keep only the alpha channel of each pixel
        this.pixels = new int[(this.width * this.height)];
        for (int i = 0; i < this.pixelCount; i++) {
            // For example, 0x80FF0000 masked and shifted gives 128.
            this.pixels[i] = (bitmapData[i] & -16777216) >>> 24;
        }
    }

    public void releaseGrid() {
        // Only the alpha array is dropped; width and height remain, so laplacianMap or toBitmap
        // need a new loadBitmap after this.
        this.pixels = null;
    }
}
