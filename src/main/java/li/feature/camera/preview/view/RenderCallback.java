/*
 * Hides the cover over the preview once the GL renderer reports that its transition has ended. The
 * work is posted to the view's handler, so the overlay is changed on that handler's thread.
 */
package li.feature.camera.preview.view;

import com.bramerel.edit.free.view.CameraXView;
import com.camera.app.core.gl.renderer.GlRenderer;

import fenvolor.OverlayView;

/**
 * When the renderer's switch transition ends, the cover over the preview goes.
 */
public class RenderCallback implements GlRenderer.TransitionListener {
    public final CameraXView view;

    public RenderCallback(CameraXView view) {
        this.view = view;
    }

    @Override
    public void onTransitionEnd() {
        CameraXView.getHandler(view).post(() -> {
            OverlayView overlay = CameraXView.getOverlayView(view);
            // The overlay may be absent, in which case nothing is hidden.
            if (overlay != null) {
                overlay.hide();
            }
        });
    }
}
