package common.filter.core.gpu.engine.render;

import android.graphics.Bitmap;

// Stand-in for the GPU filter engine (a GL renderer, not rebuilt): the "rendered" bitmap is a
// copy of the renderer's image at the buffer's size; no filter is drawn.
public final class OffscreenBuffer {
    private final int width;
    private final int height;
    private FilterRenderer renderer;

    public OffscreenBuffer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setRenderer(FilterRenderer renderer) {
        this.renderer = renderer;
    }

    public Bitmap getBitmap() {
        Bitmap image = renderer != null ? renderer.image : null;
        return image == null ? null : Bitmap.createScaledBitmap(image, width, height, true);
    }

    public void destroy() {
        renderer = null;
    }
}
