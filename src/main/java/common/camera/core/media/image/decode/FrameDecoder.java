/*
 * Turns a captured frame's bytes into a Bitmap and carries the two filters that go with the frame.
 */
package common.camera.core.media.image.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import common.filter.core.gpu.engine.filters.base.GlFilter;

/** Decodes a captured frame's bytes, with the filters it was taken with (none by default). */
public final class FrameDecoder {
    public final GlFilter filter;
    public final GlFilter overlayFilter;

    public FrameDecoder(GlFilter filter, GlFilter overlayFilter) {
        this.filter = filter;
        this.overlayFilter = overlayFilter;
    }

    /**
     * Returns true unconditionally.
     */
    public boolean isAvailable() {
        return true;
    }

    public Bitmap decode(byte[] bytes) {
        // Null bytes give null. BitmapFactory also returns null for bytes it cannot decode, so
        // callers must handle null either way. The stored filters are not applied here.
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public GlFilter getFilter() {
        return filter;
    }

    public GlFilter getOverlayFilter() {
        return overlayFilter;
    }
}
