package app.gl.core.render.engine.output;

import android.graphics.Bitmap;

import app.gl.core.render.engine.filter.base.OverlayRenderer;

/** Stand-in for the GL renderer that draws a bitmap through a filter; the bitmap passes unchanged. */
public class FilterRenderer {
    public final OverlayRenderer filter;
    public Bitmap bitmap;

    public FilterRenderer(OverlayRenderer filter) {
        this.filter = filter;
    }

    public void setBitmap(Bitmap bitmap, boolean recycle) {
        this.bitmap = bitmap;
    }

    public void release() {
        bitmap = null;
    }
}
