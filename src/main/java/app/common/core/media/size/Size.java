/*
 * Immutable pixel dimensions with value equality: two Sizes with the same width and height are
 * equal and hash the same.
 */
package app.common.core.media.size;

/**
 * A width and a height in pixels.
 */
public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Size && ((Size) o).width == width && ((Size) o).height == height;
    }

    @Override
    public int hashCode() {
        // For example, 1920 x 1080 hashes to 1920 * 31 + 1080 = 60600.
        return width * 31 + height;
    }
}
