package li.feature.camera.preview.view;

import li.core.app.lib.camera.callback.PreviewListener;

/**
 * The capture view needs nothing done when its GL surface comes or goes.
 */
public class DefaultPreviewListener implements PreviewListener {
    @Override
    public void onSurfaceCreated() {
    }

    @Override
    public void onSurfaceDestroyed() {
    }
}
