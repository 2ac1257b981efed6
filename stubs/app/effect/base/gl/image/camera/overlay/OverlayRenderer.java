package app.effect.base.gl.image.camera.overlay;

// Stand-in for the GL image effects (a renderer, not rebuilt): an overlay that draws nothing.
public class OverlayRenderer {
    public boolean released;

    public void release() {
        released = true;
    }
}
