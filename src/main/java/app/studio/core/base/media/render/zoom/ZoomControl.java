/*
 * Zooms by sampling the input texture around its centre, with coordinates divided by the clamped
 * zoom factor, which is passed as a uniform on each draw.
 */
package app.studio.core.base.media.render.zoom;

import android.opengl.GLES20;

import app.graphics.gl.engine.base.filter.overlay.OverlayRenderer;

/**
 * Digital zoom: shows the middle 1/zoom of the picture, zoom 1 (all of it) to 4.
 */
public class ZoomControl extends OverlayRenderer {
    public static final float MAX_ZOOM = 4f;
    /**
     * Zoom 2 maps 0..1 to 0.25..0.75, the middle half.
     */
    public static final String FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform float zoom;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(inputImageTexture, (textureCoordinate - 0.5) / zoom + 0.5);\n"
            + "}\n";

    public float zoom = 1f;

    public ZoomControl() {
        super(null, FRAGMENT_SHADER);
    }

    public void setZoom(float zoom) {
        // Clamps to 1..4: 0.5 becomes 1 and 10 becomes 4.
        this.zoom = Math.max(1f, Math.min(MAX_ZOOM, zoom));
    }

    @Override
    public void setUniforms() {
        GLES20.glUniform1f(program.getUniformLocation("zoom"), zoom);
    }
}
