/*
 * Wraps the library's aspect ratio, adding getters and a float form. Two ratios are compared by
 * proportion, not by their raw sides.
 */
package li.feature.camera.preview.ratio;

/**
 * The capture view's picture ratio, width to height.
 */
public class AspectRatio extends com.media.camera.config.ratio.AspectRatio {
    public AspectRatio(int width, int height) {
        super(width, height);
    }

    public static AspectRatio of(int width, int height) {
        return new AspectRatio(width, height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float toFloat() {
        return getRatio();
    }

    @Override
    public boolean equals(Object o) {
        // Cross-multiplies, so 16:9 equals 32:18 (32 × 9 = 288 = 16 × 18). The products are ints,
        // so the sides must stay small enough not to overflow.
        return o instanceof AspectRatio && ((AspectRatio) o).width * height == width * ((AspectRatio) o).height;
    }

    @Override
    public int hashCode() {
        // Hashes the ratio value rather than the two ints, so proportional pairs that equals
        // accepts aren't split by raw sides.
        return Float.hashCode(getRatio());
    }
}
