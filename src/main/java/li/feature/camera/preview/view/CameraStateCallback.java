package li.feature.camera.preview.view;

import android.util.Log;

import com.bramerel.edit.free.view.CameraXView;

/**
 * Told by the camera controller when the camera opens, closes or fails; an opened camera is set up
 * for the capture view on the main thread.
 */
public class CameraStateCallback {
    public final CameraXView view;
    public Exception lastError;

    public CameraStateCallback(CameraXView view) {
        this.view = view;
    }

    public void onOpened() {
        CameraXView.getHandler(view).post(view::setupCamera);
    }

    public void onClosed() {
    }

    public void onError(Exception error) {
        lastError = error;
        Log.w(CameraXView.TAG, "camera failed to open", error);
    }
}
