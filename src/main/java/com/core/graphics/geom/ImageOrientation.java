package com.core.graphics.geom;

/**
 * Orientation of an image relative to its upright form, as a clockwise quarter-turn count.
 */
public enum ImageOrientation {
    UP(0),
    RIGHT(90),
    DOWN(180),
    LEFT(270);

    public final int degrees;

    ImageOrientation(int degrees) {
        this.degrees = degrees;
    }
}
