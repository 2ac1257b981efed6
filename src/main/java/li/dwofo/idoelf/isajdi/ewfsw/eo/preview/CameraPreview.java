/*
 * Extends an EffectChain with up to three filters created on demand: a ZoomControl, a ColorFilter
 * and an OverlayRenderer session from CameraProvider. It also keeps a previewing flag that callers
 * set and clear. Each filter is added once and the chain is refreshed with updateFilters. bind
 * removes and destroys the previous session before creating the next one.
 */
package li.dwofo.idoelf.isajdi.ewfsw.eo.preview;

import android.content.Context;

import app.graphics.gl.engine.base.filter.CameraProvider;
import app.graphics.gl.engine.base.filter.EffectDescriptor;
import app.graphics.gl.engine.base.filter.overlay.OverlayRenderer;
import li.protect.strings.runtime.StringDecoder;
import app.studio.core.base.media.render.effect.ColorFilter;
import app.studio.core.base.media.render.effect.EffectChain;
import app.studio.core.base.media.render.zoom.ZoomControl;

public class CameraPreview extends EffectChain {

    static {
        StringDecoder.decode("");
    }

    public OverlayRenderer session = null;
    public ZoomControl zoomControl = null;
    public ColorFilter colorFilter = null;
    public boolean previewing = false;

    public CameraPreview() {
        super(null);
    }

    public boolean isPreviewing() {
        return previewing;
    }

    /**
     * Creates and adds the zoom filter only once, but refreshes the filters on every call.
     */
    public void initZoomControl() {
        if (zoomControl == null) {
            zoomControl = new ZoomControl();
            addFilter(zoomControl);
        }
        updateFilters();

    }

    public void setRotation(int rotation) {

    }

    public void setPreviewing() {
        previewing = true;
    }

    /**
     * Ignored until initZoomControl has created the zoom filter.
     */
    public void setZoom(float zoom) {
        if (zoomControl != null) {
            zoomControl.setZoom(zoom);
        }
    }

    /**
     * The old session is removed from the chain and destroyed before a new one is created. If
     * create returns null, no session remains, but invalidate still runs.
     */
    public void bind(Context ctx, EffectDescriptor effectState) {
        if (session != null) {
            if (!getFilters().isEmpty() && getFilters().size() > 0) {
                getFilters().remove(session);
            }
            session.destroy();
        }
        session = null;
        session = CameraProvider.instance.create(ctx, effectState);
        if (null != session) {
            addFilter(session);
            updateFilters();
        }
        invalidate();
    }

    @Override
    public void onSizeChanged(int width, int height) {
        // Every filter in the chain is cast to OverlayRenderer, so each filter added must be of
        // that type.
        for (int i = 0; i < getFilters().size(); i++) {
            ((OverlayRenderer) getFilters().get(i)).onSizeChanged(width, height);
        }
    }

    /**
     * The first call creates and adds the color filter. Later calls only change the resource on
     * the same object, so the filter list does not change.
     */
    public void setFilter(Context ctx, int filterResource) {
        if (colorFilter == null) {
            colorFilter = new ColorFilter(ctx);
            colorFilter.setResource(filterResource);
            addFilter(colorFilter);
            updateFilters();
        } else {
            colorFilter.setResource(filterResource);
        }
    }

    public void clearPreviewing() {
        previewing = false;
    }

}
