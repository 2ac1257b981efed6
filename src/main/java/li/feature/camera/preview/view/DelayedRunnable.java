/*
 * Counts the view's timer down by one second per run, reposting itself on the view's handler and
 * showing the whole seconds left. Once no time is left, it hides the message, marks the view as
 * capturing and asks the camera controller for a picture. If there is no controller, it reports a
 * failed capture instead.
 */
package li.feature.camera.preview.view;

import android.view.View;
import android.widget.TextView;

import com.bramerel.edit.free.view.CameraXView;

import li.core.app.lib.camera.CameraController2;

/**
 * The shutter's timer: it counts the seconds down in the message view, then takes the picture.
 */
public class DelayedRunnable implements Runnable {
    public final CameraXView view;

    public DelayedRunnable(CameraXView view) {
        this.view = view;
    }

    @Override
    public void run() {
        long left = CameraXView.getTimeoutMillis(view);
        TextView message = CameraXView.getMessageView(view);
        if (left > 0) {
            if (message != null) {
                message.setVisibility(View.VISIBLE);
                // Rounds up so a partial second still shows. For example, 2500 ms shows 3, then
                // 1500 shows 2, then 500 shows 1, and the next run at −500 takes the picture.
                message.setText(String.valueOf((left + 999) / 1000));
            }
            // Lowers the stored time before reposting, so the next run sees one second less.
            CameraXView.setTimeoutMillis(view, left - 1000);
            CameraXView.getHandler(view).postDelayed(this, 1000L);
            // Stops here so the picture isn't taken on a counting tick.
            return;
        }
        if (message != null) {
            message.setVisibility(View.GONE);
        }
        // Sets capturing before the request so the view is marked busy while the picture is taken.
        CameraXView.setCapturing(view, true);
        CameraController2 controller = CameraXView.getCameraController(view);
        if (controller == null) {
            // Clears the flag set above, because no picture will come without a controller.
            CameraXView.setCapturing(view, false);
            CameraXView.onCaptureFailed(view);
            return;
        }
        controller.takePicture(view.getCapturePictureListener());
    }
}
