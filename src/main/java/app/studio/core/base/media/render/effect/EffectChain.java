/*
 * Runs a list of overlay renderers in order, each processing the texture id returned by the one
 * before. Size changes, setup and destruction are passed on to every filter, and the chain draws
 * nothing of its own in process.
 */
package app.studio.core.base.media.render.effect;

import java.util.ArrayList;
import java.util.List;

import app.graphics.gl.engine.base.filter.overlay.OverlayRenderer;

/**
 * Filters run one after another, each on the last one's output.
 */
public class EffectChain extends OverlayRenderer {
    public final List<OverlayRenderer> filters = new ArrayList<>();
    public boolean dirty;

    /**
     * A null list gives an empty chain; the given list is copied, so later changes to it don't
     * reach the chain.
     */
    public EffectChain(List<OverlayRenderer> filters) {
        super(null, com.graphics.gles.image.pipeline.filter.base.OverlayRenderer.FRAGMENT_SHADER);
        if (filters != null) {
            this.filters.addAll(filters);
        }
    }

    public List<OverlayRenderer> getFilters() {
        return filters;
    }

    public void addFilter(OverlayRenderer filter) {
        // The filter is not initialised or sized here; that happens only when updateFilters runs.
        filters.add(filter);
    }

    /** Readies each filter, at the chain's size. */
    public void updateFilters() {
        for (OverlayRenderer filter : filters) {
            filter.init();
            filter.onSizeChanged(viewWidth, viewHeight);
        }
    }

    /** Marks the chain for drawing again. */
    public void invalidate() {
        dirty = true;
    }

    @Override
    public void onSizeChanged(int width, int height) {
        super.onSizeChanged(width, height);
        for (OverlayRenderer filter : filters) {
            filter.onSizeChanged(width, height);
        }
    }

    @Override
    public int process(int textureId) {
        for (OverlayRenderer filter : filters) {
            // With no filters the input id comes back unchanged.
            textureId = filter.process(textureId);
        }
        dirty = false;
        return textureId;
    }

    @Override
    public void destroy() {
        for (OverlayRenderer filter : filters) {
            filter.destroy();
        }
        filters.clear();
        super.destroy();
    }
}
