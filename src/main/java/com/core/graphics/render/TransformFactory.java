package com.core.graphics.render;

import com.core.graphics.geom.ImageOrientation;
import com.core.graphics.geom.TextureTransform;

/**
 * Builds texture transforms that turn the unit texture square about its centre.
 */
public final class TransformFactory {
    public static final TransformFactory INSTANCE = new TransformFactory();

    public TextureTransform forOrientation(ImageOrientation orientation, boolean mirrored) {
        double rad = Math.toRadians(orientation.degrees);
        float cos = (float) Math.round(Math.cos(rad));
        float sin = (float) Math.round(Math.sin(rad));
        float sx = mirrored ? -1f : 1f;
        // rotate (and mirror x) around (0.5, 0.5): p' = R * S * (p - c) + c
        float a = cos * sx, b = sin * sx, c = -sin, d = cos;
        float tx = 0.5f - (a * 0.5f + c * 0.5f);
        float ty = 0.5f - (b * 0.5f + d * 0.5f);
        return new TextureTransform(new float[]{a, b, 0f, c, d, 0f, tx, ty, 1f});
    }
}
