/*
 * Adapts one android.hardware.Camera, opened in the constructor, to CameraApi. Most methods
 * forward to it only while the camera is non-null, and release nulls it. Zoom, flash, thumbnail,
 * video size and focus area are no-ops or return fixed values. setPreviewSize and setPictureSize
 * only store sizes, which setParameters applies when it retries after a failure.
 */
package li.dwofo.idoelf.isajdi.ewfsw.camera;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import app.common.core.media.size.Size;
import li.protect.strings.runtime.StringDecoder;

public class LegacyCamera implements CameraApi {
    /**
     * Null after release. From then on, the guarded methods do nothing.
     */
    public Camera camera;
    public Size previewSize;
    public Size pictureSize;
    /**
     * Set through setRetries. In setParameters, only the value 2 enables the retry with stored
     * sizes.
     */
    public int retries = 0;

    static {
        StringDecoder.decode("");
    }

    public LegacyCamera(int cameraId) {
        // Camera.open throws a RuntimeException when the device cannot be opened, so construction
        // fails instead of leaving camera null.
        camera = Camera.open(cameraId);
    }

    @Override
    public void stopPreview() {
        if (null != camera) camera.stopPreview();
    }

    @Override
    public void startPreview() {
        if (null != camera) camera.startPreview();
    }

    @Override
    public void setDisplayOrientation(int angle) {
        if (null != camera) camera.setDisplayOrientation(angle);
    }


    @Override
    public void setZoom(float zoom) {

    }

    /**
     * Fetches fresh Parameters on each call and copies every Camera.Size, in order, into a new
     * Size. Returns null, not an empty list, after release.
     */
    @Override
    public List<Size> getSupportedPictureSizes2() {
        if (null != camera) {
            List<Camera.Size> camSizes = camera.getParameters().getSupportedPictureSizes();
            List<Size> nSizes = new ArrayList<>();
            for (Camera.Size camSize : camSizes) {
                nSizes.add(new Size(camSize.width, camSize.height));
            }
            return nSizes;
        }
        return null;
    }

    @Override
    public Bundle getCameraExtras() {
        return null;
    }

    @Override
    public int getFlashMode() {
        return -1;
    }

    @Override
    public float getMaxZoom() {
        return 0;
    }

    /**
     * Reports no zoom, consistent with setZoom doing nothing and getMaxZoom returning 0.
     */
    @Override
    public boolean isZoomSupported() {
        return false;
    }

    @Override
    public void setZoomChangeListener(Camera.OnZoomChangeListener listener) {
        if (null != camera) camera.setZoomChangeListener(listener);
    }

    @Override
    public void setFaceDetectionListener(Object listener) {
        // A non-null listener that is not a Camera.FaceDetectionListener fails here with
        // ClassCastException.
        if (null != camera) camera.setFaceDetectionListener((Camera.FaceDetectionListener) listener);
    }

    @Override
    public List<Size> getSupportedPreviewSizes2() {
        if (null != camera) {
            List<Camera.Size> camSizes = camera.getParameters().getSupportedPreviewSizes();
            List<Size> nSizes = new ArrayList<>();
            for (Camera.Size camSize : camSizes) {
                nSizes.add(new Size(camSize.width, camSize.height));
            }
            return (nSizes);
        }
        return null;
    }

    @Override
    public void setFlashMode(int flashMode) {

    }

    @Override
    public void cancelAutoFocus() {
        if (null != camera) camera.cancelAutoFocus();
    }

    @Override
    public void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (null != camera) camera.takePicture(shutter, raw, jpeg);
    }

    /**
     * The annotation only tells lint that enableShutterSound needs API 17. Callers on older
     * releases must check the SDK level themselves.
     */
    @Override
    @TargetApi(17)
    public void enableShutterSound(boolean enabled) {
        if (null != camera) camera.enableShutterSound(enabled);
    }

    @Override
    public void setPreviewDisplay(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            // The IOException is rethrown unchecked, so callers see a RuntimeException, not the
            // IOException the interface declares.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setParameters(Camera.Parameters params) {
        if (null != camera) {
            try {
                // A ConcurrentModificationException from this call is swallowed with no retry. Its
                // catch must come first because it is a RuntimeException subclass.
                camera.setParameters(params);
            } catch (ConcurrentModificationException e) {
            } catch (RuntimeException e) {
                // on the second retry, apply again with the stored preview and picture sizes
                if (retries == 2) {
                    if (null != previewSize)
                        params.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());
                    if (null != pictureSize)
                        params.setPictureSize(pictureSize.getWidth(), pictureSize.getHeight());
                    camera.setParameters(params);
                }
            }
        }
    }

    @Override
    public void setThumbnailSize(Size thumbnailSize) {

    }

    @Override
    public void setVideoSize(Size videoSize) {

    }

    @Override
    public void setFocusArea(android.graphics.Rect rect) {

    }

    @Override
    public void setPreviewSize(Size previewSize) {
        this.previewSize = previewSize;
    }

    @Override
    public void setPreviewCallback(Camera.PreviewCallback callback) {
        if (null != camera) camera.setPreviewCallback(callback);
    }

    @Override
    public Camera.Parameters getParameters() {
        if (null != camera) return camera.getParameters();
        return null;
    }

    @Override
    public void setPreviewTexture(SurfaceTexture texture) {
        if (null != camera) {
            try {
                camera.setPreviewTexture(texture);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void reconnect() {
        if (null != camera) {
            try {
                // An IOException from reconnect is swallowed, so callers never see the failure the
                // interface declares.
                camera.reconnect();
            } catch (IOException ignored) {

            }
        }
    }

    @Override
    public void setPreviewCallbackWithBuffer(Camera.PreviewCallback callback) {
        if (null != camera) camera.setPreviewCallbackWithBuffer(callback);
    }

    @Override
    @TargetApi(16)
    public void setAutoFocusMoveCallback(Object callback) {
        if (null != camera)
            camera.setAutoFocusMoveCallback((Camera.AutoFocusMoveCallback) callback);
    }

    @Override
    public void stopFaceDetection() {
        if (null != camera) camera.stopFaceDetection();
    }

    @Override
    public void setErrorCallback(Camera.ErrorCallback callback) {
        if (null != camera) camera.setErrorCallback(callback);
    }

    @Override
    public void lock() {
        if (null != camera) camera.lock();
    }

    @Override
    public void autoFocus(Object callback) {
        // A null callback is passed through as null.
        if (null != camera) camera.autoFocus((Camera.AutoFocusCallback) callback);
    }

    @Override
    public void startFaceDetection() {
        if (null != camera) camera.startFaceDetection();
    }

    @Override
    public void setPictureSize(Size pictureSize) {
        this.pictureSize = pictureSize;
    }

    @Override
    public void addCallbackBuffer(byte[] isoBuffer) {
        if (null != camera) camera.addCallbackBuffer(isoBuffer);
    }

    @Override
    public void setRetries(int i) {
        this.retries = i;
    }

    @Override
    public void release() {
        // Nulling camera after release makes a second release call do nothing.
        if (null != camera) {
            camera.release();
            camera = null;
        }
    }

    @Override
    public void unlock() {
        if (null != camera) {
            camera.unlock();
        }
    }
}
