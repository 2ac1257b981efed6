/*
 * Holds the preview effect as a list of render passes that process chains, with each pass taking
 * the previous pass's output texture. addEffect releases whatever was there and adds at most one
 * pass. That pass draws the plain picture and then blends the effect's shader over it with a
 * constant alpha of fadeLevel/100. View sizes are remembered and handed to passes added later,
 * while source and crop sizes reach only the passes present at the call. release frees every pass
 * and the lazily made plain pass.
 */
package com.camera.app.core.gl.effect;

import android.content.Context;
import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.graphics.gles.image.pipeline.filter.EffectDescriptor;
import com.graphics.gles.image.pipeline.filter.base.OverlayRenderer;
import com.graphics.gles.image.pipeline.filter.base.RenderPass;

/**
 * The preview's look: the passes of the chosen effect, blended over the plain picture by the fade
 * level (0 to 100).
 */
public class EffectGroup {
    public final List<RenderPass> effects = new ArrayList<>();
    public int fadeLevel = 100;
    public RenderPass plainPass;
    public int viewWidth;
    public int viewHeight;

    public List<RenderPass> getEffects() {
        return effects;
    }

    /** Puts the descriptor's effect in place of the current one; one without a shader clears it. */
    public void addEffect(Context context, EffectDescriptor descriptor) {
        // Releasing first frees the old effect's GL objects and drops the plain pass, which
        // drawPlain makes again on demand.
        release();
        if (descriptor == null || descriptor.fragmentShader == null) {
            return;
        }
        RenderPass pass = new RenderPass(context, RenderPass.VERTEX_SHADER, descriptor.fragmentShader) {
            @Override
            public void setUniforms() {
                if (descriptor.parameters == null) {
                    return;
                }
                for (Map.Entry<String, Float> entry : descriptor.parameters.entrySet()) {
                    // A name the program lacks gives location -1, which GL ignores, so extra
                    // parameters are skipped without error.
                    GLES20.glUniform1f(program.getUniformLocation(entry.getKey()), entry.getValue());
                }
            }

            @Override
            public int process(int textureId) {
                if (program == null || viewWidth <= 0 || viewHeight <= 0) {
                    return textureId;
                }
                bindOutput();
                GLES20.glViewport(0, 0, viewWidth, viewHeight);
                // the plain picture first, then the effect over it at the fade level
                GLES20.glDisable(GLES20.GL_BLEND);
                drawPlain(textureId);
                GLES20.glEnable(GLES20.GL_BLEND);
                GLES20.glBlendColor(0f, 0f, 0f, fadeLevel / 100f);
                // Result = effect * a + plain * (1 - a) with a = fadeLevel / 100: at 30 that is 30
                // percent effect over 70 percent plain, and at 100 the effect alone.
                GLES20.glBlendFunc(GLES20.GL_CONSTANT_ALPHA, GLES20.GL_ONE_MINUS_CONSTANT_ALPHA);
                drawQuad(textureId, quad, texCoords);
                // Blending is switched off again so later draws in the same context overwrite
                // rather than mix.
                GLES20.glDisable(GLES20.GL_BLEND);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                return outputTextureId;
            }
        };
        pass.init();
        // A pass created after setViewSize gets the group's current view size here; otherwise it
        // would start without one.
        pass.setViewSize(viewWidth, viewHeight);
        effects.add(pass);
    }

    /** Draws the picture unfiltered into the bound frame buffer. */
    public void drawPlain(int textureId) {
        if (plainPass == null) {
            // Made once with a null context and reused until release.
            plainPass = new RenderPass(null, RenderPass.VERTEX_SHADER, OverlayRenderer.FRAGMENT_SHADER);
            plainPass.init();
        }
        plainPass.drawQuad(textureId, plainPass.quad, plainPass.texCoords);
    }

    public void setFadeLevel(int level) {
        fadeLevel = level;
    }

    /**
     * With an empty list the input texture comes back unchanged.
     */
    public int process(int textureId) {
        for (RenderPass pass : effects) {
            textureId = pass.process(textureId);
        }
        return textureId;
    }

    public void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        for (RenderPass pass : effects) {
            pass.setViewSize(width, height);
        }
    }

    public void setSourceSize(int width, int height) {
        for (RenderPass pass : effects) {
            pass.setSourceSize(width, height);
        }
    }

    public void setCropSize(int width, int height) {
        for (RenderPass pass : effects) {
            pass.setCropSize(width, height);
        }
    }

    public void release() {
        for (RenderPass pass : effects) {
            pass.release();
        }
        effects.clear();
        if (plainPass != null) {
            plainPass.release();
            plainPass = null;
        }
    }
}
