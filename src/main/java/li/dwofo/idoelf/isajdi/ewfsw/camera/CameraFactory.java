package li.dwofo.idoelf.isajdi.ewfsw.camera;

import android.hardware.Camera;

import java.io.IOException;

/**
 * Opens cameras for CameraManager2 and wraps each in a Device.
 */
public class CameraFactory {
    public static CameraFactory instance;

    public static synchronized CameraFactory getInstance() {
        if (instance == null) {
            instance = new CameraFactory();
        }
        return instance;
    }

    public Device open(int id) {
        return new Device(new LegacyCamera(id));
    }

    public static class Device {
        public final CameraApi api;

        public Device(CameraApi api) {
            this.api = api;
        }

        public Camera.Parameters getParameters() {
            return api.getParameters();
        }

        public void setParameters(Camera.Parameters parameters, int retries) {
            api.setRetries(retries);
            api.setParameters(parameters);
        }

        /** Takes the camera back after another client used it. */
        public void resume() throws IOException {
            api.reconnect();
        }

        /** Lets the camera go; the manager calls it when it closes or changes the camera. */
        public void reconnect() {
            api.release();
        }

        public void startPreview() {
            api.startPreview();
        }

        public void autoFocus(Object callback) {
            api.autoFocus(callback);
        }
    }
}
