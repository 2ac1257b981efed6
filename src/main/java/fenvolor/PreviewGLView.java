/*
 * Hosts the GL surface for the camera preview: it asks for an OpenGL ES 2 context, installs one
 * renderer and draws only when a render is requested. Surface creation and destruction go on to an
 * optional listener after the base class has handled them.
 */
package fenvolor;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.camera.app.core.gl.renderer.GlRenderer;

import li.core.app.lib.camera.callback.PreviewListener;

/**
 * The GL surface the camera preview is drawn on; it draws when the renderer asks.
 */
public class PreviewGLView extends GLSurfaceView {
    public PreviewListener listener;
    public GlRenderer renderer;

    public PreviewGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
    }

    public void setListener(PreviewListener listener) {
        this.listener = listener;
    }

    public void setGLRenderer(GlRenderer renderer) {
        // Only the first renderer is taken and later calls return early, since GLSurfaceView does
        // not accept setRenderer a second time.
        if (this.renderer != null) {
            return;
        }
        this.renderer = renderer;
        setRenderer(renderer);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
        if (listener != null) {
            listener.onSurfaceCreated();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);
        if (listener != null) {
            listener.onSurfaceDestroyed();
        }
    }
}
