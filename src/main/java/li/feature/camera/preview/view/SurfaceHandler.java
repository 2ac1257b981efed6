package li.feature.camera.preview.view;

import android.graphics.SurfaceTexture;

import com.bramerel.edit.free.view.CameraXView;

import li.core.app.lib.surface.SurfaceCallback;

/**
 * When the renderer's camera texture is ready, the capture view takes it and opens its camera.
 */
public class SurfaceHandler implements SurfaceCallback {
    public final CameraXView view;

    public SurfaceHandler(CameraXView view) {
        this.view = view;
    }

    @Override
    public void onSurfaceReady(SurfaceTexture surfaceTexture) {
        CameraXView.getHandler(view).post(() -> {
            CameraXView.setSurfaceTexture(view, surfaceTexture);
            CameraXView.createControllerFor(view);
        });
    }
}
