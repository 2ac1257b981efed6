package li.effects.gl.engine.base.effect;

import java.util.Map;

/**
 * A camera filter as the capture view knows it: the renderer's effect plus how it renders
 * (renderType 1 needs GL ES 3).
 */
public class EffectDescriptor extends com.graphics.gles.image.pipeline.filter.EffectDescriptor {
    public final int renderType;

    public EffectDescriptor(int filterId, String fragmentShader, Map<String, Float> parameters, int renderType) {
        super(filterId, fragmentShader, parameters);
        this.renderType = renderType;
    }
}
