/*
 * Renders the attached pipeline at this surface's width and height, then copies the filter's
 * framebuffer into a new ARGB_8888 bitmap. attachPipeline must be called before renderBitmap.
 * release only drops the pipeline reference and does not free its texture.
 */
package li.effects.gl.engine.base.pipeline;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * An off-screen surface of a given size: its pipeline draws into it, and its pixels are read back
 * as a bitmap.
 */
public class OutputSurface {
    public final int width;
    public final int height;
    public FilterPipeline pipeline;

    public OutputSurface(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void attachPipeline(FilterPipeline pipeline) {
        this.pipeline = pipeline;
    }

    public Bitmap renderBitmap() {
        pipeline.draw(width, height);
        // Four bytes per pixel (RGBA). For example, 1080 × 1920 needs 8,294,400 bytes. The buffer
        // is direct so glReadPixels can write into it.
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        // Binds the filter's framebuffer so the read comes from the filter's output, not the
        // default surface.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, pipeline.filter.frameBufferId);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        // Restores the default framebuffer so later drawing isn't captured here.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // copyPixelsFromBuffer copies the bytes as they are, with no format conversion.
        bitmap.copyPixelsFromBuffer(pixels);
        return bitmap;
    }

    public void release() {
        pipeline = null;
    }
}
