package com.camera.app.core.surface;

import android.graphics.SurfaceTexture;

/**
 * Told when the renderer's camera texture is ready for the camera to draw into.
 */
public interface SurfaceCallback {
    void onSurfaceReady(SurfaceTexture surfaceTexture);
}
