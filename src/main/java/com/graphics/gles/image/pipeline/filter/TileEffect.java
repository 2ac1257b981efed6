package com.graphics.gles.image.pipeline.filter;

import android.content.Context;
import android.opengl.GLES20;

import com.graphics.gles.image.pipeline.filter.base.RenderPass;

/**
 * A pass of the tile transition: it shifts the picture by offset tiles in the given direction,
 * wrapping around, so that pairs of passes break the frame into moving tiles.
 */
public class TileEffect extends RenderPass {
    public static final String FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform vec2 direction;\n"
            + "uniform float offset;\n"
            + "void main() {\n"
            + "    vec2 tile = floor(textureCoordinate * 4.0);\n"
            + "    vec2 shift = direction * offset * mod(tile.yx, 2.0) / 4.0;\n"
            + "    gl_FragColor = texture2D(inputImageTexture, fract(textureCoordinate + shift));\n"
            + "}\n";

    public float directionX;
    public float directionY;
    public float offset;

    public TileEffect(Context context) {
        super(context, VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public void setUniforms() {
        GLES20.glUniform2f(program.getUniformLocation("direction"), directionX, directionY);
        GLES20.glUniform1f(program.getUniformLocation("offset"), offset);
    }
}
