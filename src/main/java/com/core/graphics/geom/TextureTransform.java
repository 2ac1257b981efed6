package com.core.graphics.geom;

/**
 * Column-major 3x3 affine transform for texture coordinates (the shaders' u_TextureAffineTransform).
 */
public final class TextureTransform {
    public final float[] matrix;

    public TextureTransform(float[] matrix) {
        this.matrix = matrix;
    }

    /** Maps the texture coordinate (x, y); returns {x', y'}. */
    public float[] map(float x, float y) {
        return new float[]{matrix[0] * x + matrix[3] * y + matrix[6], matrix[1] * x + matrix[4] * y + matrix[7]};
    }
}
