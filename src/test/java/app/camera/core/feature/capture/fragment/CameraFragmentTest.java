/*
 * Robolectric tests of the capture screen, CameraActivity, with its CameraXView preview and
 * CameraElementViewGroup controls. Before each test the shadow camera is given a back camera (id
 * 0) and a front camera (id 1), and the CameraManager2 and ShownTipStore singletons are cleared.
 * startPreview creates the GL surface by hand, lets the main looper run, and clicks away the guide
 * overlay. The tests cover the shutter, the flash, switching cameras, the aspect ratio, the timer,
 * the gallery and closing.
 */
package app.camera.core.feature.capture.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import app.base.core.util.storage.ShownTipStore;
import com.bramerel.edit.free.view.CameraXView;
import com.filter.camera.lite.R;
import fenvolor.CameraActivity;
import fenvolor.CameraElementViewGroup;
import fenvolor.GuidePreview;
import fenvolor.MainActivity2;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.List;
import li.core.app.lib.camera.CameraController2;
import li.dwofo.idoelf.isajdi.ewfsw.camera.CameraManager2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class CameraFragmentTest {

    @Before
    public void backAndFrontCameras() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        CameraManager2.instance = null;
        ShownTipStore.instance = null;
    }

    /**
     * Runs the main-looper tasks that fall due within the given milliseconds of simulated time.
     */
    private static void settle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the capture screen; the GL thread can't run here, so the test reports its texture. */
    private static CameraActivity open() {
        return startPreview(Robolectric.buildActivity(CameraActivity.class).setup().get());
    }

    private static CameraActivity startPreview(CameraActivity activity) {
        CameraXView view = activity.findViewById(R.id.cameraXView);
        // onSurfaceCreated is called directly, with null arguments, to start the preview; 50 ms of
        // looper time then let the work it posts run.
        view.glRenderer.onSurfaceCreated(null, null);
        settle(50);
        GuidePreview guide = activity.findViewById(R.id.guide_preview);
        // The guide must be showing once the preview starts, and it is clicked before the test
        // goes on.
        assertEquals(View.VISIBLE, guide.getVisibility());
        guide.performClick();
        return activity;
    }

    @Test
    public void theShutterTakesSavesAndHandsThePictureBack() throws Exception {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        CameraXView view = activity.findViewById(R.id.cameraXView);
        // a tap before the camera is up takes nothing and leaves the shutter working
        assertFalse(view.cameraReady);
        activity.findViewById(R.id.camera_capture_button).performClick();
        // The controls staying visible is what shows that the early tap began no capture.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.camera_element_view_group).getVisibility());
        startPreview(activity);
        assertTrue(view.cameraReady);
        // the shadow camera's JPEG is empty: this one stands for the sensor's
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The view's own listener is kept and wrapped, so whatever bytes arrive, it receives the
        // 60x80 JPEG encoded above at quality 90.
        CameraController2.CapturePictureListener taken = view.getCapturePictureListener();
        view.setCapturePictureListener(bytes -> taken.onPictureTaken(jpeg.toByteArray()));

        activity.findViewById(R.id.camera_capture_button).performClick();
        // A capture that starts hides the controls; INVISIBLE keeps their space in the layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.camera_element_view_group).getVisibility());
        // Saving needs real time as well as looper time, so the loop alternates a 30 ms sleep with
        // 10 ms of looper time until the activity finishes or 20 seconds pass.
        for (long end = System.currentTimeMillis() + 20_000; !activity.isFinishing() && System.currentTimeMillis() < end; ) {
            Thread.sleep(30);
            settle(10);
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result must hold exactly one saved path, and the file at that path must not be
        // empty.
        List<String> paths = shadowOf(activity).getResultIntent().getStringArrayListExtra(CameraActivity.EXTRA_PATHS);
        assertEquals(1, paths.size());
        assertTrue(new File(paths.get(0)).length() > 0);
    }

    @Test
    public void theFlashControlSetsTheFlashAndKeepsThePreview() {
        CameraActivity activity = open();
        CameraXView view = activity.findViewById(R.id.cameraXView);
        CameraElementViewGroup controls = activity.findViewById(R.id.camera_element_view_group);

        // One click must set FLASH_MODE_ON on the legacy camera, reached through the controller's
        // device api, without stopping the preview.
        controls.flashButton.performClick();
        Camera camera = ((li.dwofo.idoelf.isajdi.ewfsw.camera.LegacyCamera) view.cameraController.device.api).camera;
        assertEquals(Camera.Parameters.FLASH_MODE_ON, camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isPreviewing());
    }

    @Test
    public void controlsSwitchCameraSetRatioAndTimerOpenTheGalleryAndClose() {
        CameraActivity activity = open();
        CameraXView view = activity.findViewById(R.id.cameraXView);
        CameraElementViewGroup controls = activity.findViewById(R.id.camera_element_view_group);

        // The switch is given 200 ms of looper time; after it, the view must use the front camera
        // and the FRONT element must read 1.
        controls.switchButton.performClick();
        settle(200);
        assertTrue(view.isFrontCamera());
        assertEquals(1, controls.getElementValue(CameraElementViewGroup.FRONT));

        // One ratio click from the start must give 9:16, compared within 1e-6.
        controls.ratioButton.performClick();
        assertEquals(9f / 16f, view.aspectRatio.getRatio(), 1e-6f);

        // With the timer on, the shutter must start a countdown that shows 3 after 10 ms, and
        // onBackPressed must return false during it.
        controls.timerButton.performClick();
        activity.findViewById(R.id.camera_capture_button).performClick();
        settle(10);
        assertEquals("3", view.messageView.getText().toString());
        assertFalse(activity.fragment.onBackPressed());

        // The gallery button must start MainActivity2 for a result, and the close button must
        // finish the activity.
        controls.galleryButton.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MainActivity2.class.getName(), picker.getComponent().getClassName());

        controls.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
