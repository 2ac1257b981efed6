package common.filter.core.gpu.engine.render;

import android.graphics.Bitmap;

import common.filter.core.gpu.engine.filters.base.GlFilter;

// Stand-in for the GPU filter engine (a GL renderer, not rebuilt): holds the image to draw.
public final class FilterRenderer {
    public final GlFilter filter;
    public Bitmap image;

    public FilterRenderer(GlFilter filter) {
        this.filter = filter;
    }

    public void setImageBitmap(Bitmap bitmap, boolean recycle) {
        this.image = bitmap;
    }

    public void release() {
        image = null;
    }
}
