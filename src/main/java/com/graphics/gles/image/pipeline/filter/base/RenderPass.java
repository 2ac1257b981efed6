/*
 * Base of the GL filter chain. init builds the shader program once, setViewSize fixes the output
 * size, and process draws the input over a full-view quad into an offscreen texture and returns
 * it, so each pass's result feeds the next. Subclasses change only the sampler target and their
 * own uniforms. Every GL call needs the context current on the calling thread.
 */
package com.graphics.gles.image.pipeline.filter.base;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import app.camera.core.main.media.GeometryConstants;
import com.core.graphics.render.ShaderProgram;

/**
 * One GL pass: it draws its input texture through its shaders into a texture of the view's size
 * (its own frame buffer) and hands that texture on.
 */
public class RenderPass {
    public static final String VERTEX_SHADER = ""
            + "attribute vec4 a_Position;\n"
            + "attribute vec2 a_TexCoord;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = a_Position;\n"
            + "    textureCoordinate = a_TexCoord;\n"
            + "}\n";

    public final Context context;
    public final String vertexShader;
    public final String fragmentShader;
    public ShaderProgram program;
    public int viewWidth;
    public int viewHeight;
    public int sourceWidth;
    public int sourceHeight;
    public int cropWidth;
    public int cropHeight;
    /**
     * 0 means no frame buffer exists yet, and bindOutput then allocates one on demand.
     */
    public int frameBufferId;
    public int outputTextureId;
    public int outputWidth;
    public int outputHeight;
    public final FloatBuffer quad = buffer(GeometryConstants.VERTEX_COORDS);
    public final FloatBuffer texCoords = buffer(GeometryConstants.TEXTURE_COORDS);

    public RenderPass(Context context, String vertexShader, String fragmentShader) {
        this.context = context;
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    public static FloatBuffer buffer(float[] values) {
        // GL reads vertex data from native memory, so the buffer is direct and in native byte
        // order; at 4 bytes a float, 8 floats take 32 bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Rewinds to 0 so GL reads from the first value.
        buffer.put(values).position(0);
        return buffer;
    }

    public void init() {
        if (program == null) {
            program = new ShaderProgram(vertexShader, fragmentShader);
        }
    }

    public boolean isInitialized() {
        return program != null;
    }

    public void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    public void setSourceSize(int width, int height) {
        sourceWidth = width;
        sourceHeight = height;
    }

    public void setCropSize(int width, int height) {
        cropWidth = width;
        cropHeight = height;
    }

    /** Draws the texture into this pass's own texture and returns that; before init, the input. */
    public int process(int textureId) {
        // Without a program or with a zero view size there is nothing to draw into, so the input
        // is handed on unchanged and the chain still runs.
        if (program == null || viewWidth <= 0 || viewHeight <= 0) {
            return textureId;
        }
        bindOutput();
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        drawQuad(textureId, quad, texCoords);
        // Unbinds so later drawing, such as the final screen pass, does not land in this pass's
        // texture.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return outputTextureId;
    }

    public void bindOutput() {
        // Reallocates when none exists or the view size changed. For example, going from 1080x1920
        // to 720x1280 deletes the old pair and makes a 720x1280 texture.
        if (frameBufferId == 0 || outputWidth != viewWidth || outputHeight != viewHeight) {
            releaseOutput();
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            outputTextureId = ids[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, outputTextureId);
            // A null data pointer reserves storage of the view size without uploading pixels.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, viewWidth, viewHeight, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            // Linear filtering without mipmaps keeps the texture complete, since no mipmap levels
            // are ever made.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glGenFramebuffers(1, ids, 0);
            frameBufferId = ids[0];
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, outputTextureId, 0);
            outputWidth = viewWidth;
            outputHeight = viewHeight;
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
    }

    public void drawQuad(int textureId, FloatBuffer vertices, FloatBuffer coords) {
        // The program must be in use before any uniform call, because glUniform writes to the
        // current program.
        GLES20.glUseProgram(program.programId);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(textureTarget(), textureId);
        // Points the sampler at texture unit 0, where the input was just bound.
        GLES20.glUniform1i(program.getUniformLocation("inputImageTexture"), 0);
        setUniforms();
        GLES20.glEnableVertexAttribArray(0);
        GLES20.glVertexAttribPointer(0, 2, GLES20.GL_FLOAT, false, 0, vertices);
        GLES20.glEnableVertexAttribArray(1);
        GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, coords);
        // Draws four vertices as a triangle strip, reading two floats each from attribute slot 0
        // for positions and slot 1 for coordinates.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(0);
        GLES20.glDisableVertexAttribArray(1);
    }

    public int textureTarget() {
        return GLES20.GL_TEXTURE_2D;
    }

    /** Sets the pass's own uniforms before a draw. */
    public void setUniforms() {
    }

    public void releaseOutput() {
        if (frameBufferId != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{frameBufferId}, 0);
            GLES20.glDeleteTextures(1, new int[]{outputTextureId}, 0);
            // Zeroed ids make the next bindOutput allocate fresh objects.
            frameBufferId = 0;
            outputTextureId = 0;
        }
    }

    public void release() {
        releaseOutput();
        if (program != null) {
            program.release();
            // With the program null, isInitialized returns false and process passes textures
            // through; init can then build a new program.
            program = null;
        }
    }
}
