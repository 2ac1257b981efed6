package app.effect.base.gl.image.camera;

import android.content.Context;

// Stand-in for the GL image effects (a renderer, not rebuilt): modes and their sessions; only the
// default mode (0) is known, so no session is opened for another.
public final class CameraProvider {
    public static final CameraProvider INSTANCE = new CameraProvider();
    private final Config config = new Config();

    public static final class Config {
        public final int defaultMode = 0;
    }

    public Config getConfig() {
        return config;
    }

    public CameraSession openSession(Context context, int mode) {
        return mode == config.defaultMode ? new CameraSession(mode) : null;
    }
}
