/*
 * Draws a finished texture straight onto the screen, using vertex and texture coordinate buffers
 * from the caller instead of the pass's full-view quad.
 */
package com.graphics.gles.image.pipeline.filter.base;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * The last pass: it draws a texture onto the screen with the given corners and texture
 * coordinates.
 */
public class OverlayRenderer extends RenderPass {
    public static final String FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}\n";


    public OverlayRenderer(Context context) {
        super(context, VERTEX_SHADER, FRAGMENT_SHADER);
    }

    public void draw(int textureId, FloatBuffer vertices, FloatBuffer coords) {
        // Before init or after release there is no program, so nothing is drawn.
        if (program == null) {
            return;
        }
        // Frame buffer 0 is the window surface, so any offscreen binding from an earlier pass is
        // undone; the viewport uses the view size set beforehand.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        drawQuad(textureId, vertices, coords);
    }
}
