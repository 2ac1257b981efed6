package li.core.app.lib.surface;

/**
 * The capture view's name for the renderer's surface callback.
 */
public interface SurfaceCallback extends com.camera.app.core.surface.SurfaceCallback {
}
