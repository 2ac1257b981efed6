package li.core.app.lib.camera.callback;

/**
 * Told when the preview's GL surface comes and goes.
 */
public interface PreviewListener {
    void onSurfaceCreated();

    void onSurfaceDestroyed();
}
