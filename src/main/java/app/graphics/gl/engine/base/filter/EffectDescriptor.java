package app.graphics.gl.engine.base.filter;

import java.util.Map;

/**
 * A look for the camera preview (see the renderer's EffectDescriptor): a fragment shader, null for
 * none, and its float uniforms.
 */
public class EffectDescriptor extends com.graphics.gles.image.pipeline.filter.EffectDescriptor {
    public EffectDescriptor(int filterId, String fragmentShader, Map<String, Float> parameters) {
        super(filterId, fragmentShader, parameters);
    }
}
