/*
 * Carries an enabled flag and two OverlayRenderer references, along with a helper that turns raw
 * bytes into a Bitmap using default decoding.
 */
package app.loader.base.result.image.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.effect.base.gl.image.camera.overlay.OverlayRenderer;

/** How a loaded image is decoded and which overlays it was made with (none by default). */
public final class ImageOptions {
    public final boolean enabled;
    public final OverlayRenderer filter;
    public final OverlayRenderer secondaryFilter;

    public ImageOptions(boolean enabled, OverlayRenderer filter, OverlayRenderer secondaryFilter) {
        this.enabled = enabled;
        this.filter = filter;
        this.secondaryFilter = secondaryFilter;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Bitmap decodeBytes(byte[] bytes) {
        // Null bytes give a null bitmap, and BitmapFactory also returns null when the bytes are
        // not a decodable image.
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public OverlayRenderer getFilter() {
        return filter;
    }

    public OverlayRenderer getSecondaryFilter() {
        return secondaryFilter;
    }
}
