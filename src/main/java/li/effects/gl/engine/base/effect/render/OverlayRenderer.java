/*
 * Draws an effect's fragment shader as a render pass and mixes its output into what the target
 * already holds, weighted by strength. The descriptor supplies the shader when the pass is built,
 * and its named float parameters each time setUniforms runs. setStrength only stores the value; it
 * takes effect the next time setUniforms sets the blend.
 */
package li.effects.gl.engine.base.effect.render;

import android.content.Context;
import android.opengl.GLES20;

import java.util.Map;

import com.graphics.gles.image.pipeline.filter.base.RenderPass;
import li.effects.gl.engine.base.effect.EffectDescriptor;

/**
 * A filter applied to a taken picture: the effect's shader blended over the picture at a strength
 * from 0 to 1.
 */
public class OverlayRenderer extends RenderPass {
    public final EffectDescriptor descriptor;
    /**
     * The shader output's weight in the blend. 1 keeps only the shader output, and 0 keeps only
     * what was already drawn.
     */
    public float strength = 1f;

    public OverlayRenderer(Context context, EffectDescriptor descriptor) {
        super(context, VERTEX_SHADER, descriptor.fragmentShader);
        this.descriptor = descriptor;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    @Override
    public void setUniforms() {
        if (descriptor.parameters != null) {
            // Each parameter's key is used as the uniform name in the program, and its value is
            // uploaded as a single float.
            for (Map.Entry<String, Float> entry : descriptor.parameters.entrySet()) {
                GLES20.glUniform1f(program.getUniformLocation(entry.getKey()), entry.getValue());
            }
        }
        GLES20.glEnable(GLES20.GL_BLEND);
        // Only the alpha of the blend colour matters, since both blend factors below read the
        // constant alpha.
        GLES20.glBlendColor(0f, 0f, 0f, strength);
        // Each pixel becomes strength × shader colour + (1 − strength) × existing colour. For
        // example, at strength 0.25 a shader red of 1.0 over an existing red of 0.0 gives 0.25.
        GLES20.glBlendFunc(GLES20.GL_CONSTANT_ALPHA, GLES20.GL_ONE_MINUS_CONSTANT_ALPHA);
    }
}
