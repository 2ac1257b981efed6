package app.graphics.gl.engine.base.filter.overlay;

import android.content.Context;

import com.graphics.gles.image.pipeline.filter.base.RenderPass;

/**
 * A filter of the camera preview's chain: one GL pass with its own fragment shader.
 */
public class OverlayRenderer extends RenderPass {
    public OverlayRenderer(Context context, String fragmentShader) {
        super(context, VERTEX_SHADER, fragmentShader);
    }

    public void onSizeChanged(int width, int height) {
        setViewSize(width, height);
    }

    public void destroy() {
        release();
    }
}
