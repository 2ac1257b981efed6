/*
 * Tests CameraManager2 against Robolectric's camera shadow, with a back camera registered at id 0
 * and a front camera at id 1 before each test. The manager finds both ids when it is built.
 * Opening the back camera fills its parameters and preview size. Opening the front camera
 * afterwards releases the back camera's handle. releaseDelayed then clears the active camera and
 * resets the current id.
 */
package li.dwofo.idoelf.isajdi.ewfsw.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;
import app.studio.core.base.media.model.FileEvent;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class CameraManager2Test {

    @Before
    public void twoCameras() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // These ids must match the backId and frontId the manager finds.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
    }

    @Test
    public void opensBackSwitchesToFrontAndCloses() throws Exception {
        CameraManager2 manager = new CameraManager2();
        assertEquals(0, manager.backId);
        assertEquals(1, manager.frontId);

        CameraFactory.Device back = manager.openCamera(manager.backId);
        assertTrue(CameraManager2.isOpened(manager));
        assertNotNull(manager.parameters);
        List<FileEvent> ratios = manager.getAvailableSizes();
        // With the shadow's sizes, the only available ratio is RATIO_4_3, and the preview width
        // equals FileEvent.selectedWidth.
        assertEquals(List.of(FileEvent.RATIO_4_3), ratios);
        assertEquals(FileEvent.selectedWidth, manager.previewSize.getWidth());

        // Opening a second camera while one is open sets the first device's camera to null, makes
        // id 1 current and leaves no pending events.
        CameraFactory.Device front = manager.openCamera(manager.frontId);
        assertNull(((LegacyCamera) back.api).camera);
        assertEquals(1, manager.currentId);
        assertTrue(manager.events.isEmpty());

        // The flag is cleared before releaseDelayed. Afterwards there is no active camera, the
        // front handle is gone and the current id is -1.
        manager.opened = false;
        manager.releaseDelayed();
        assertNull(manager.activeCamera);
        assertNull(((LegacyCamera) front.api).camera);
        assertEquals(-1, manager.currentId);
        assertFalse(CameraManager2.isOpened(manager));
    }
}
