package app.capture.core.io.frame.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.gl.core.render.engine.filter.base.OverlayRenderer;

/** How a captured frame is turned into a picture: decoded, then its filter and frame filter drawn over it. */
public class CaptureProcessor {
    public OverlayRenderer filter;
    public OverlayRenderer frameFilter;

    public boolean isReady() {
        return true;
    }

    public Bitmap decode(byte[] data) {
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public OverlayRenderer getFilter() {
        return filter;
    }

    public OverlayRenderer getFrameFilter() {
        return frameFilter;
    }
}
