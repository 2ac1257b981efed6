package app.effect.base.gl.image.camera;

import app.effect.base.gl.image.camera.overlay.OverlayRenderer;

// Stand-in for the GL image effects (a renderer, not rebuilt): a camera mode's overlay.
public final class CameraSession extends OverlayRenderer {
    public final int mode;

    public CameraSession(int mode) {
        this.mode = mode;
    }
}
