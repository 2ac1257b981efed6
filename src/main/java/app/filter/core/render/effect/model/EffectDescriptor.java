package app.filter.core.render.effect.model;

import java.util.Map;

/**
 * A camera filter as the capture screen shows it: its name and category, its kind (type) and its
 * default strength (percent).
 */
public class EffectDescriptor extends li.effects.gl.engine.base.effect.EffectDescriptor {
    public final String name;
    public final String category;
    public final int type;
    public final int percent;

    public EffectDescriptor(int filterId, String name, String category, int type, int percent,
            String fragmentShader, Map<String, Float> parameters) {
        super(filterId, fragmentShader, parameters, 0);
        this.name = name;
        this.category = category;
        this.type = type;
        this.percent = percent;
    }
}
