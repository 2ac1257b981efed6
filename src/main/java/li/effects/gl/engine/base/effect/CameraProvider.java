package li.effects.gl.engine.base.effect;

import android.content.Context;

import li.effects.gl.engine.base.effect.render.OverlayRenderer;

/**
 * Makes the filter that draws an effect onto a taken picture.
 */
public final class CameraProvider {
    public static final CameraProvider INSTANCE = new CameraProvider();

    /** The effect's filter, or null for an effect without a shader. */
    public OverlayRenderer createRenderer(Context context, EffectDescriptor descriptor) {
        if (descriptor == null || descriptor.fragmentShader == null) {
            return null;
        }
        return new OverlayRenderer(context, descriptor);
    }
}
