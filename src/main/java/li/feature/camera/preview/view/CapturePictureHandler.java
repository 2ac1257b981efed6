package li.feature.camera.preview.view;

import com.bramerel.edit.free.view.CameraXView;

import li.core.app.lib.camera.CameraController2;

/**
 * Takes the camera's JPEG back to the capture view, which turns and saves it.
 */
public class CapturePictureHandler implements CameraController2.CapturePictureListener {
    public final CameraXView view;

    public CapturePictureHandler(CameraXView view) {
        this.view = view;
    }

    @Override
    public void onPictureTaken(byte[] jpeg) {
        CameraXView.setCapturing(view, false);
        CameraXView.onPictureBytesFor(view, jpeg);
    }
}
