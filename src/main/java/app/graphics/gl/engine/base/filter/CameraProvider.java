/*
 * Turns an EffectDescriptor into a GL render pass. The descriptor's fragment shader becomes an
 * OverlayRenderer, and its setUniforms sets every float parameter as a one-float uniform looked up
 * by name.
 */
package app.graphics.gl.engine.base.filter;

import android.content.Context;
import android.opengl.GLES20;

import java.util.Map;

import app.graphics.gl.engine.base.filter.overlay.OverlayRenderer;

/**
 * Makes the preview filter that an effect describes.
 */
public class CameraProvider {
    public static final CameraProvider instance = new CameraProvider();

    /** The effect's filter, or null for an effect without a shader. */
    public OverlayRenderer create(Context context, EffectDescriptor descriptor) {
        if (descriptor == null || descriptor.fragmentShader == null) {
            return null;
        }
        return new OverlayRenderer(context, descriptor.fragmentShader) {
            @Override
            public void setUniforms() {
                // A shader with no parameters still runs; it just gets no uniforms set.
                if (descriptor.parameters == null) {
                    return;
                }
                for (Map.Entry<String, Float> entry : descriptor.parameters.entrySet()) {
                    GLES20.glUniform1f(program.getUniformLocation(entry.getKey()), entry.getValue());
                }
            }
        };
    }
}
