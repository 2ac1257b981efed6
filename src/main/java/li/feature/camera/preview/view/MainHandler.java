package li.feature.camera.preview.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bramerel.edit.free.view.CameraXView;

import fenvolor.OverlayView;

/**
 * The capture view's main-thread messages: 1001 covers the preview while it changes, 1002 sets the
 * camera up again after a ratio change, 1004 reopens the camera after a switch.
 */
public class MainHandler extends Handler {
    public final CameraXView view;

    public MainHandler(CameraXView view, Looper looper) {
        super(looper);
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001: {
                OverlayView overlay = CameraXView.getOverlayView(view);
                if (overlay != null) {
                    overlay.show();
                }
                break;
            }
            case 1002:
                view.setupCamera();
                view.setGridViewVisible(view.getGridViewVisibility());
                break;
            case 1004:
                CameraXView.releaseCameraFor(view);
                CameraXView.openCameraFor(view);
                view.setGridViewVisible(view.getGridViewVisibility());
                break;
            default:
                break;
        }
    }
}
