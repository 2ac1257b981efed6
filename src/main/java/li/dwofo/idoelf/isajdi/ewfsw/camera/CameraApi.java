/*
 * Declares the camera operations the rest of the camera package works through, mirroring
 * android.hardware.Camera calls but using the library Size type instead of Camera.Size.
 * Focus-move, face-detection and autofocus callbacks are typed as Object, and LegacyCamera casts
 * them to the matching Camera callback types, so callers must pass those types.
 */
package li.dwofo.idoelf.isajdi.ewfsw.camera;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

import app.common.core.media.size.Size;
import li.protect.strings.runtime.StringDecoder;

public interface CameraApi {
    class ApiException extends Exception {

    }

    /**
     * Interface fields are implicitly public static final, so this initializer runs initialize()
     * once, when the interface itself is first initialized.
     */
    boolean initialized = initialize();

    /**
     * Always returns true, so initialized is always true.
     */
    static boolean initialize() {
        StringDecoder.decode("");
        return true;
    }

    void stopPreview();

    void startPreview();

    void setDisplayOrientation(int angle);

    List<Size> getSupportedPictureSizes2();

    void setZoomChangeListener(Camera.OnZoomChangeListener listener);

    void setZoom(float zoom);

    void setFaceDetectionListener(Object listener);

    List<Size> getSupportedPreviewSizes2();

    void cancelAutoFocus();

    void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                     Camera.PictureCallback jpeg);

    void enableShutterSound(boolean enabled);

    void setPreviewDisplay(SurfaceHolder holder) throws IOException;

    void setParameters(Camera.Parameters params);

    void setPreviewSize(Size previewSize);

    Bundle getCameraExtras();

    int getFlashMode();

    float getMaxZoom();

    Camera.Parameters getParameters();

    boolean isZoomSupported();

    void setThumbnailSize(Size thumbnailSize);

    void setVideoSize(Size videoSize);

    void setPreviewCallback(Camera.PreviewCallback callback);

    void setPreviewTexture(SurfaceTexture texture);

    void reconnect() throws IOException;

    void setPreviewCallbackWithBuffer(Camera.PreviewCallback callback);

    void setAutoFocusMoveCallback(Object callback);

    void setFocusArea(android.graphics.Rect rect);

    void stopFaceDetection();

    void setErrorCallback(Camera.ErrorCallback callback);

    void lock();

    void autoFocus(Object callback);

    void startFaceDetection();

    void setPictureSize(Size pictureSize);

    void addCallbackBuffer(byte[] isoBuffer);

    /**
     * LegacyCamera stores this count, and in setParameters only a value of 2 makes it reapply its
     * stored sizes after a failed call.
     */
    void setRetries(int retries);

    void release();

    void setFlashMode(int flashMode);

    void unlock();
}
