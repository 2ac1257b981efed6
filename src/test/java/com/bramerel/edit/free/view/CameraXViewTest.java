/*
 * Drives the camera preview view against Robolectric's camera shadow. Opening waits for the GL
 * renderer's surface callback, which the test calls by hand, and then for the main looper to
 * settle; only after that do the camera, flash and switch checks apply. Capture runs a countdown
 * in the message view, passes the JPEG to the capture listener, and later reports a CaptureResult
 * to the editor callback, which the test finds by polling the events list. Stopping the host must
 * release the open camera. The second test checks that a tap focuses and a drag does not.
 */
package com.bramerel.edit.free.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import app.model.core.entity.result.EditResult;
import app.ui.core.camera.result.callback.EditorCallback;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import li.dwofo.idoelf.isajdi.ewfsw.camera.CameraManager2;
import li.dwofo.idoelf.isajdi.ewfsw.camera.LegacyCamera;
import li.feature.camera.preview.ratio.AspectRatio;
import li.feature.camera.preview.result.CaptureResult;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class CameraXViewTest {
    /**
     * Collects callback calls in order: "start", any EditResult, and "dismiss".
     */
    private final List<Object> events = new ArrayList<>();
    private final EditorCallback callback = new EditorCallback() {
        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onResult(EditResult result) {
            events.add(result);
        }

        @Override
        public void onDismiss() {
            events.add("dismiss");
        }
    };

    @Before
    public void backAndFrontCameras() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers camera 0 as the back camera and camera 1 as the front; clearing
        // CameraManager2.instance keeps one test's manager from carrying into the next.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        CameraManager2.instance = null;
    }

    private static void settle(long millis) {
        // Runs the main-looper work posted within the given time on the shadow clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Camera camera(CameraXView view) {
        // Reaches the android.hardware.Camera under the controller; the cast fails unless the
        // device uses LegacyCamera.
        return ((LegacyCamera) view.cameraController.device.api).camera;
    }

    @Test
    public void opensWithFlashSwitchesToFrontCapturesAndCloses() throws Exception {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        CameraXView view = new CameraXView(host.get(), null);
        host.get().setContentView(view);
        view.bindLifecycle(host.get());
        // Flash set before opening must show in the parameters once the camera opens.
        view.setFlashMode(true);
        view.updateAspectRatio(false, 0, AspectRatio.of(3, 4));

        // the GL thread reports its camera texture; the view then opens the back camera
        view.glRenderer.onSurfaceCreated(null, null);
        settle(50);
        assertTrue(view.cameraReady);
        assertFalse(view.isFrontCamera());
        Camera back = camera(view);
        assertTrue(shadowOf(back).isPreviewing());
        assertEquals(Camera.Parameters.FLASH_MODE_ON, back.getParameters().getFlashMode());
        view.toggleFlash();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera(view).getParameters().getFlashMode());

        // Switching must release the back camera and start the preview on the front one.
        view.switchCamera();
        settle(200);
        assertTrue(view.isFrontCamera());
        assertTrue(shadowOf(back).isReleased());
        assertTrue(shadowOf(camera(view)).isPreviewing());

        // a 2 s timer counts down in the message view, then the camera takes the picture
        view.startCapture(2000L, Uri.fromFile(new File("x.jpg")), callback, false);
        // onStart is called at once, before the countdown begins.
        assertEquals("start", events.get(0));
        settle(10);
        // With a 2000 ms delay the message shows 2, then 1 a second later.
        assertEquals("2", view.messageView.getText().toString());
        settle(1000);
        assertEquals("1", view.messageView.getText().toString());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // the shadow camera's JPEG is empty: this one stands for the sensor's
        li.core.app.lib.camera.CameraController2.CapturePictureListener taken = view.getCapturePictureListener();
        // Wraps the current listener so the bytes it receives are a 40 by 30 bitmap encoded as
        // JPEG at quality 90, which keeps the saved files from being empty.
        view.setCapturePictureListener(bytes -> taken.onPictureTaken(jpeg.toByteArray()));
        settle(1000);
        assertEquals(View.GONE, view.messageView.getVisibility());

        CaptureResult result = null;
        // Saving happens off the main looper, so real time passes in 30 ms steps, for up to 20
        // seconds, until a CaptureResult shows up.
        for (long end = System.currentTimeMillis() + 20_000; result == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
            for (Object e : events) {
                if (e instanceof CaptureResult) {
                    result = (CaptureResult) e;
                }
            }
        }
        assertNotNull(result);
        assertTrue(new File(result.getPath()).length() > 0);
        // Both a primary file and a secondary file must have been written.
        assertTrue(new File(result.secondaryPath).length() > 0);

        Camera front = camera(view);
        // Pausing and stopping the host must release the camera through the bound lifecycle.
        host.pause().stop();
        assertTrue(shadowOf(front).isReleased());
    }

    @Test
    public void aTapFocusesButADragLiftedRightAfterItsLastMoveDoesNot() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        CameraXView view = new CameraXView(host.get(), null);
        host.get().setContentView(view);
        view.bindLifecycle(host.get());
        view.updateAspectRatio(false, 0, AspectRatio.of(3, 4));
        view.setupCamera();
        view.glRenderer.onSurfaceCreated(null, null);
        settle(50);
        int[] focused = new int[1];
        // A one-element array lets the lambda keep a count; it is called once for each focus.
        view.setCameraViewStatusListener(() -> focused[0]++);

        // Down at 0 ms and up at 50 ms at the same point make a tap, which focuses once.
        view.glSurfaceView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 100, 0));
        view.glSurfaceView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 20, 100, 0));
        assertEquals(1, focused[0]);
        // Moving 180 px by 1300 ms and lifting 20 ms later at the same place is a drag, so the
        // count must stay at 1.
        view.glSurfaceView.dispatchTouchEvent(MotionEvent.obtain(1000, 1000, MotionEvent.ACTION_DOWN, 20, 100, 0));
        view.glSurfaceView.dispatchTouchEvent(MotionEvent.obtain(1000, 1300, MotionEvent.ACTION_MOVE, 200, 100, 0));
        view.glSurfaceView.dispatchTouchEvent(MotionEvent.obtain(1000, 1320, MotionEvent.ACTION_UP, 200, 100, 0));
        assertEquals(1, focused[0]);
    }
}
