package com.graphics.gles.image.pipeline.filter;

import java.util.Map;

/**
 * A look for the camera preview: its fragment shader (null for none) and its float uniforms.
 */
public class EffectDescriptor {
    public final int filterId;
    public final String fragmentShader;
    public final Map<String, Float> parameters;

    public EffectDescriptor(int filterId, String fragmentShader, Map<String, Float> parameters) {
        this.filterId = filterId;
        this.fragmentShader = fragmentShader;
        this.parameters = parameters;
    }
}
