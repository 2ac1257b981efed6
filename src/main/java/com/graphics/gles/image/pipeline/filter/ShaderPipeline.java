/*
 * Draws its input texture into the pass's output inside a viewport inset by the offsets and the
 * top inset, sampling only the texture range from crop to scale. The setters only store values.
 * setUniforms sends crop, scale and the fade factor on each draw, and process sets the viewport.
 * Outside transition mode 1 the factor is 1, so the picture is drawn at full strength.
 */
package com.graphics.gles.image.pipeline.filter;

import android.content.Context;
import android.opengl.GLES20;

import com.graphics.gles.image.pipeline.filter.base.RenderPass;

/**
 * Places the picture in the view: it keeps the part between the crop margins, scaled, moved by
 * the offsets and below the top inset. While a transition runs (mode 1) the picture fades in
 * with the progress.
 */
public class ShaderPipeline extends RenderPass {
    /**
     * Maps the quad's 0..1 coordinate linearly from crop to scale: with crop 0.1 and scale 0.9,
     * coordinate 0 samples 0.1 and 1 samples 0.9. Multiplying by progress scales all four
     * channels, alpha included.
     */
    public static final String FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform vec2 crop;\n"
            + "uniform vec2 scale;\n"
            + "uniform float progress;\n"
            + "void main() {\n"
            + "    vec2 uv = crop + textureCoordinate * (scale - crop);\n"
            + "    gl_FragColor = texture2D(inputImageTexture, uv) * progress;\n"
            + "}\n";

    public float transitionProgress;
    /**
     * Starts at -1, so the picture is not dimmed until mode 1 is set.
     */
    public int transitionMode = -1;
    public int offsetX;
    public int offsetY;
    public int sourceTop;
    public float cropX;
    public float cropY;
    public float scaleX = 1f;
    public float scaleY = 1f;

    public ShaderPipeline(Context context) {
        super(context, VERTEX_SHADER, FRAGMENT_SHADER);
    }

    public void setTransitionProgress(float progress) {
        transitionProgress = progress;
    }

    public float getTransitionProgress() {
        return transitionProgress;
    }

    public void setTransitionMode(int mode) {
        transitionMode = mode;
    }

    public void setViewWidth(int width) {
        viewWidth = width;
    }

    public void setViewHeight(int height) {
        viewHeight = height;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setSourceTop(int sourceTop) {
        this.sourceTop = sourceTop;
    }

    public void setCropX(float cropX) {
        this.cropX = cropX;
    }

    public void setCropY(float cropY) {
        this.cropY = cropY;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    @Override
    public int process(int textureId) {
        // Without a program or a positive view size the input texture is handed on unchanged.
        if (program == null || viewWidth <= 0 || viewHeight <= 0) {
            return textureId;
        }
        bindOutput();
        // Clearing to transparent black leaves the margins around the viewport empty.
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        int width = viewWidth - 2 * offsetX;
        // The top inset only shrinks the height, and since GL's origin is bottom left the gap
        // opens at the top. A 1080x1920 view with offsets 40 and 60 and top 100 gets the viewport
        // (40, 60, 1000, 1700), whose top edge is 160 pixels below the view's. Negative sizes are
        // clamped to 0.
        int height = viewHeight - sourceTop - 2 * offsetY;
        GLES20.glViewport(offsetX, offsetY, Math.max(width, 0), Math.max(height, 0));
        drawQuad(textureId, quad, texCoords);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return outputTextureId;
    }

    @Override
    public void setUniforms() {
        GLES20.glUniform2f(program.getUniformLocation("crop"), cropX, cropY);
        GLES20.glUniform2f(program.getUniformLocation("scale"), scaleX, scaleY);
        GLES20.glUniform1f(program.getUniformLocation("progress"), transitionMode == 1 ? transitionProgress : 1f);
    }
}
