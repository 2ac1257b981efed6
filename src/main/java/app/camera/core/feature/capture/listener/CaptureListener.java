package app.camera.core.feature.capture.listener;

import app.filter.core.render.effect.model.EffectDescriptor;

/**
 * What the shutter button tells the capture screen: the filter picked on it, and the shot.
 */
public interface CaptureListener {
    void onFilterSelected(EffectDescriptor effect, int ratio, boolean fromInit, boolean isNeedAnimation);

    void onHideFilterTitle();

    void onFilterChanged(EffectDescriptor effect);

    void onFilterReset();

    void onFilterConfirmed();
}
