/*
 * Eight colour settings for one layer, with neutral defaults.
 */
package li.imaging.lib.effects.color.model;

/** A layer's colour adjustment; 1 (0 for vignette and grain) leaves the picture as it is. */
public class ColorAdjustment {
    public float brightness = 1.0F;
    public float contrast = 1.0F;
    public float saturation = 1.0F;
    public float temperature = 1.0F;
    public float exposure = 1.0F;
    public float sharpness = 1.0F;
    /**
     * Defaults to 0 (no vignette), unlike the scaling fields above, which default to 1.
     */
    public float vignette;
    public float grain;

    /**
     * Copies all eight values from other. A null other leaves this object unchanged rather than
     * resetting it to neutral.
     */
    public void copyFrom(ColorAdjustment other) {
        if (other == null) {
            return;
        }
        brightness = other.brightness;
        contrast = other.contrast;
        saturation = other.saturation;
        temperature = other.temperature;
        exposure = other.exposure;
        sharpness = other.sharpness;
        vignette = other.vignette;
        grain = other.grain;
    }
}
