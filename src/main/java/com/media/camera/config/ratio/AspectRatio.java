/*
 * Holds an immutable width and height and gives their ratio as a float.
 */
package com.media.camera.config.ratio;

/**
 * A picture's width to height ratio.
 */
public class AspectRatio {
    public final int width;
    public final int height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public float getRatio() {
        // Uses float division, so 16 by 9 gives about 1.7777778 rather than 1; a height of 0 gives
        // Infinity, or NaN when the width is 0 too.
        return width / (float) height;
    }
}
