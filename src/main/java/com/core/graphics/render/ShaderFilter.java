package com.core.graphics.render;

import java.util.LinkedHashMap;
import java.util.Map;

import com.core.graphics.geom.TextureTransform;

/**
 * A filter made of a vertex and a fragment shader and the values of its float uniforms, keyed by
 * the uniform's name. The program is linked when the filter is made.
 */
public class ShaderFilter implements ItemPresenter {
    public final String vertexShader;
    public final String fragmentShader;
    public final Map<String, Object> parameters;
    public final ShaderProgram program;
    public int input;
    public TextureTransform textureTransform;

    public ShaderFilter(String vertexShader, String fragmentShader, Map<String, ?> parameters) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
        this.parameters = new LinkedHashMap<>(parameters);
        this.program = new ShaderProgram(vertexShader, fragmentShader);
    }

    public final ShaderProgram getProgram() {
        return program;
    }

    /** A second texture the shader samples, or null. */
    public Texture getExtraTexture() {
        return null;
    }

    /** Uniform location of the second texture's sampler, or null. */
    public Integer getExtraTextureLocation() {
        return null;
    }

    @Override
    public void setInput(int input) {
        this.input = input;
    }

    @Override
    public void setTextureTransform(TextureTransform transform) {
        this.textureTransform = transform;
    }
}
