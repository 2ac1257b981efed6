package app.effect.base.gl.image.compose;

import android.graphics.Bitmap;

import app.effect.base.gl.image.camera.overlay.OverlayRenderer;

// Stand-in for the GL image effects (a renderer, not rebuilt): holds the image to draw.
public final class Compositor {
    public final OverlayRenderer overlay;
    public Bitmap image;

    public Compositor(OverlayRenderer overlay) {
        this.overlay = overlay;
    }

    public void draw(Bitmap bitmap, boolean recycle) {
        this.image = bitmap;
    }

    public void close() {
        image = null;
    }
}
