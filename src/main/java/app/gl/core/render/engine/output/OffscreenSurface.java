/*
 * Produces bitmaps of a fixed width and height. getBitmap makes a new ARGB_8888 bitmap on each
 * call. When a renderer holding a bitmap is set, it draws that bitmap scaled to fill the output;
 * otherwise the result stays fully transparent.
 */
package app.gl.core.render.engine.output;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** Stand-in for the GL offscreen surface: draws its renderer's bitmap at the surface's size. */
public class OffscreenSurface {
    public final int width;
    public final int height;
    public FilterRenderer renderer;

    public OffscreenSurface(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setRenderer(FilterRenderer renderer) {
        this.renderer = renderer;
    }

    public Bitmap getBitmap() {
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (renderer != null && renderer.bitmap != null) {
            // Scaling ignores the aspect ratio; for example, a 400×300 source on a 200×200 surface
            // is squeezed to 200×200.
            new Canvas(out).drawBitmap(Bitmap.createScaledBitmap(renderer.bitmap, width, height, true), 0, 0, null);
        }
        return out;
    }

    public void dispose() {
        renderer = null;
    }
}
