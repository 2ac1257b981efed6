package li.effects.gl.engine.base.pipeline;

import android.graphics.Bitmap;

import com.core.graphics.render.Texture;
import li.effects.gl.engine.base.effect.render.OverlayRenderer;

/**
 * Runs one filter over a bitmap: the bitmap goes up as a texture, the filter draws it.
 */
public class FilterPipeline {
    public enum ScaleType {
        CENTER_INSIDE,
        CENTER_CROP
    }

    public final OverlayRenderer filter;
    public Texture input;

    public FilterPipeline(OverlayRenderer filter) {
        this.filter = filter;
    }

    /** Uploads the bitmap; recycle frees it once uploaded. */
    public void loadBitmap(Bitmap bitmap, boolean recycle) {
        if (input != null) {
            input.release();
        }
        input = new Texture(bitmap, null);
        if (recycle) {
            bitmap.recycle();
        }
    }

    public int draw(int width, int height) {
        filter.init();
        filter.setViewSize(width, height);
        return filter.process(input.textureId);
    }

    public void release() {
        if (input != null) {
            input.release();
            input = null;
        }
    }
}
