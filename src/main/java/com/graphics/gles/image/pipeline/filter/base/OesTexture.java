/*
 * Turns camera frames into an ordinary 2D texture through the base pass's process flow. On each
 * draw the matrix is sent as a uniform, and the fragment shader multiplies every texture
 * coordinate by it before sampling.
 */
package com.graphics.gles.image.pipeline.filter.base;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

/**
 * The first pass: it copies the camera's external texture, through the SurfaceTexture's
 * transform, into an ordinary texture.
 */
public class OesTexture extends RenderPass {
    public static final String FRAGMENT_SHADER = ""
            + "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform samplerExternalOES inputImageTexture;\n"
            + "uniform mat4 u_TextureTransform;\n"
            + "void main() {\n"
            + "    vec2 uv = (u_TextureTransform * vec4(textureCoordinate, 0.0, 1.0)).xy;\n"
            + "    gl_FragColor = texture2D(inputImageTexture, uv);\n"
            + "}\n";

    /**
     * Starts as identity, so until a matrix is set, coordinates pass through unchanged; for
     * example (0.5, 0.5) samples at (0.5, 0.5).
     */
    public float[] transformMatrix = new float[16];
    public int textureWidth;
    public int textureHeight;

    public OesTexture(Context context) {
        super(context, VERTEX_SHADER, FRAGMENT_SHADER);
        android.opengl.Matrix.setIdentityM(transformMatrix, 0);
    }

    public void setTransformMatrix(float[] matrix) {
        // Keeps the caller's array itself, so later writes to it take effect on the next draw
        // without calling this again.
        transformMatrix = matrix;
    }

    public void setTextureSize(int width, int height) {
        textureWidth = width;
        textureHeight = height;
    }

    @Override
    public int textureTarget() {
        // drawQuad binds the input on this target, which matches the shader's external sampler.
        return GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    }

    @Override
    public void setUniforms() {
        // Transpose is false because GLES 2.0 accepts only false there, so the array must be
        // column-major.
        GLES20.glUniformMatrix4fv(program.getUniformLocation("u_TextureTransform"), 1, false, transformMatrix, 0);
    }
}
