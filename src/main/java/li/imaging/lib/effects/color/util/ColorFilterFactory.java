/*
 * Builds one colour matrix in three steps: saturation first, then contrast and brightness as a
 * scale plus offset, then exposure with a red/blue temperature gain. Vignette, grain and sharpness
 * are not read here.
 */
package li.imaging.lib.effects.color.util;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import li.imaging.lib.effects.color.model.ColorAdjustment;

/** Turns a colour adjustment into a colour-matrix filter (brightness, contrast, saturation, temperature, exposure). */
public final class ColorFilterFactory {
    public static ColorMatrixColorFilter createFilter(ColorAdjustment adjustment) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(adjustment.saturation);
        float c = adjustment.contrast;
        // Contrast pivots around 128. With c = 1.5 and brightness 1, shift = −64, so 128 maps to
        // 128 × 1.5 − 64 = 128. With brightness 1.2 and c = 1, shift = 255 × 0.2 × 0.5 = 25.5.
        float shift = 128f * (1f - c) + 255f * (adjustment.brightness - 1f) * 0.5f;
        ColorMatrix contrast = new ColorMatrix(new float[]{
                c, 0, 0, 0, shift,
                0, c, 0, 0, shift,
                0, 0, c, 0, shift,
                0, 0, 0, 1, 0});
        // postConcat applies this step after saturation.
        matrix.postConcat(contrast);
        float e = adjustment.exposure;
        // A temperature of 1.2 gives t = 0.2, so red is scaled by 1.2e and blue by 0.8e, while
        // green stays at e.
        float t = adjustment.temperature - 1f;
        matrix.postConcat(new ColorMatrix(new float[]{
                e * (1f + t), 0, 0, 0, 0,
                0, e, 0, 0, 0,
                0, 0, e * (1f - t), 0, 0,
                0, 0, 0, 1, 0}));
        return new ColorMatrixColorFilter(matrix);
    }
}
