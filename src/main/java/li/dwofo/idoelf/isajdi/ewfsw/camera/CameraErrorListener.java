/*
 * Provides a Camera.ErrorCallback whose onError ignores every error code and camera passed to it.
 */
package li.dwofo.idoelf.isajdi.ewfsw.camera;

import android.hardware.Camera;

import li.protect.strings.runtime.StringDecoder;

public class CameraErrorListener implements Camera.ErrorCallback {

    static {
        StringDecoder.decode("");
    }

    public CameraErrorListener() {

    }

    @Override
    public void onError(int error, Camera camera) {

    }

}
