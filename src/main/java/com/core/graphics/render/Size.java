/*
 * Immutable width and height, used as a RenderQueue's surface size.
 */
package com.core.graphics.render;

public final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
