package app.effect.base.gl.image.compose;

import android.graphics.Bitmap;

// Stand-in for the GL image effects (a renderer, not rebuilt): the "rendered" bitmap is a copy of
// the compositor's image at the canvas size; no overlay is drawn.
public final class ComposeCanvas {
    private final int width;
    private final int height;
    private Compositor compositor;

    public ComposeCanvas(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void attach(Compositor compositor) {
        this.compositor = compositor;
    }

    public Bitmap render() {
        Bitmap image = compositor != null ? compositor.image : null;
        return image == null ? null : Bitmap.createScaledBitmap(image, width, height, true);
    }

    public void recycle() {
        compositor = null;
    }
}
