/*
 * Wraps a camera opened through CameraManager2 for the capture view. Its fields keep the chosen
 * side, the sizes, the flash and the preview texture, so applyParameters can apply them again
 * whenever a device is opened. Opening and closing update the shared CameraStateHolder and notify
 * the CameraStateCallback. start opens the camera if needed and then previews; pause stops the
 * preview; stop also gives the camera back to the manager.
 */
package li.core.app.lib.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;

import li.dwofo.idoelf.isajdi.ewfsw.camera.CameraException;
import li.dwofo.idoelf.isajdi.ewfsw.camera.CameraFactory;
import li.dwofo.idoelf.isajdi.ewfsw.camera.CameraManager2;
import li.feature.camera.preview.view.CameraStateCallback;
import li.feature.camera.preview.view.CameraStateHolder;

/**
 * Drives the capture view's camera through the camera manager (CameraManager2 and its
 * LegacyCamera): opening the front or back camera, sizes, flash, preview, focus and pictures.
 */
public class CameraController2 {
    public interface CapturePictureListener {
        void onPictureTaken(byte[] jpeg);
    }

    public final Context context;
    public final CameraStateHolder state;
    public final CameraStateCallback callback;
    public final CameraManager2 manager = CameraManager2.getInstance();
    /**
     * Null while no camera is open, and every method that uses the camera checks it first.
     */
    public CameraFactory.Device device;
    public boolean front;
    public boolean flash;
    public Point previewSize;
    public Point pictureSize;
    public SurfaceTexture texture;

    public CameraController2(Context context, CameraStateHolder state, CameraStateCallback callback) {
        this.context = context;
        this.state = state;
        this.callback = callback;
    }

    /** Opens the front or the back camera, closing the other. */
    public void setFrontCamera(boolean front) {
        this.front = front;
        // Falls back to the back camera when the front one is asked for but the manager has no
        // front id (-1).
        int id = front && manager.frontId != -1 ? manager.frontId : manager.backId;
        try {
            device = manager.openCamera(id);
            state.opened = true;
            state.cameraId = id;
            // Sizes, flash and the texture stored earlier are applied to the new device here, so
            // they survive a switch of camera.
            applyParameters();
            if (texture != null) {
                device.api.setPreviewTexture(texture);
            }
            callback.onOpened();
        } catch (CameraException e) {
            // On failure the device is dropped and the state is marked closed, so later calls do
            // nothing until an open succeeds.
            device = null;
            state.opened = false;
            callback.onError(e);
        }
    }

    public boolean isFrontCamera() {
        return front;
    }

    public int getSensorOrientation() {
        // Returns 0 when no camera info is known or the stored id is outside its range.
        if (manager.cameraInfo == null || state.cameraId < 0 || state.cameraId >= manager.cameraInfo.length) {
            return 0;
        }
        return manager.cameraInfo[state.cameraId].orientation;
    }

    /** The preview size whose ratio is nearest the given one, the largest that fits the screen. */
    public Size chooseOutputSize(Size screen, double ratio) {
        // Preview sizes are capped by the screen's longer side; for example, a 1080x2340 screen
        // allows a long side of up to 2340.
        return device == null ? null : closest(device.getParameters().getSupportedPreviewSizes(), Math.max(screen.getWidth(), screen.getHeight()), ratio);
    }

    /** The picture size whose ratio is nearest the given one, the largest of those. */
    public Size chooseSizeForRatio(Size screen, double ratio) {
        return device == null ? null : closest(device.getParameters().getSupportedPictureSizes(), Integer.MAX_VALUE, ratio);
    }

    public static Size closest(List<Camera.Size> sizes, int maxLongSide, double ratio) {
        // Ratios are compared as long side over short side, so 0.75 and 4/3 both become 1.333.
        double wanted = ratio < 1 ? 1 / ratio : ratio;
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes == null ? new ArrayList<Camera.Size>() : sizes) {
            int longSide = Math.max(size.width, size.height);
            if (longSide > maxLongSide) {
                continue;
            }
            double diff = Math.abs((double) longSide / Math.min(size.width, size.height) - wanted);
            // A size wins if its ratio is closer by more than 0.001; among ratios within that
            // margin, the larger area wins. For 4:3, 1600x1200 (diff 0) beats 1280x720 (diff
            // 0.444), and 4000x3000 then beats 1600x1200 by area. If every size is over the cap,
            // the result is null.
            if (best == null || diff < bestDiff - 1e-3
                    || (Math.abs(diff - bestDiff) <= 1e-3 && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best == null ? null : new Size(best.width, best.height);
    }

    public void setSizes(Point previewSize, Point pictureSize) {
        this.previewSize = previewSize;
        this.pictureSize = pictureSize;
        applyParameters();
    }

    public void setFlash(boolean flash) {
        this.flash = flash;
        applyParameters();
    }

    public void applyParameters() {
        if (device == null) {
            return;
        }
        Camera.Parameters parameters = device.getParameters();
        if (previewSize != null) {
            parameters.setPreviewSize(previewSize.x, previewSize.y);
        }
        if (pictureSize != null) {
            parameters.setPictureSize(pictureSize.x, pictureSize.y);
        }
        parameters.setFlashMode(flash ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF);
        device.setParameters(parameters, 0);
    }

    public void setPreviewTexture(SurfaceTexture texture) {
        this.texture = texture;
        if (device != null) {
            device.api.setPreviewTexture(texture);
        }
    }

    public void start() {
        if (device == null) {
            // After a stop, this reopens the last chosen side. If opening fails, no preview
            // starts.
            setFrontCamera(front);
        }
        if (device != null) {
            device.startPreview();
            state.previewing = true;
        }
    }

    public void pause() {
        if (device != null) {
            device.api.stopPreview();
        }
        state.previewing = false;
    }

    /** Stops the preview and lets the camera go. */
    public void stop() {
        pause();
        if (device != null) {
            // Marks the manager closed and passes the camera to its delayed release. The stored
            // sizes and texture stay for the next start.
            manager.opened = false;
            manager.releaseDelayed();
            device = null;
            state.opened = false;
            callback.onClosed();
        }
    }

    public void release() {
        stop();
    }

    /** Focuses on the point (x, y) of the preview rectangle. */
    public void focus(int x, int y, Rect touch, Rect preview) {
        if (device == null || preview.width() <= 0 || preview.height() <= 0) {
            return;
        }
        // Maps the touch into the camera's -1000..1000 focus space; for example, the center of a
        // 1080-wide preview starting at 0 gives 540*2000/1080-1000 = 0.
        int fx = (x - preview.left) * 2000 / preview.width() - 1000;
        int fy = (y - preview.top) * 2000 / preview.height() - 1000;
        // A square of 200 units around the point, with each edge clamped to the valid range, given
        // weight 1000.
        Rect area = new Rect(clamp(fx - 100), clamp(fy - 100), clamp(fx + 100), clamp(fy + 100));
        Camera.Parameters parameters = device.getParameters();
        List<Camera.Area> areas = new ArrayList<>();
        areas.add(new Camera.Area(area, 1000));
        parameters.setFocusAreas(areas);
        device.setParameters(parameters, 0);
        // Any running autofocus is cancelled before the new one starts; its result is stored in
        // state.focused.
        device.api.cancelAutoFocus();
        device.autoFocus((Camera.AutoFocusCallback) (success, camera) -> state.focused = success);
    }

    public static int clamp(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }

    public void takePicture(CapturePictureListener listener) {
        if (device == null) {
            // Without an open camera, the listener is still called, with null data.
            listener.onPictureTaken(null);
            return;
        }
        device.api.takePicture(null, null, (data, camera) -> listener.onPictureTaken(data));
    }
}
