package com.graphics.gles.image.pipeline.rotation;

/**
 * How far the camera picture is turned before it is drawn.
 */
public enum ScaleMode {
    NORMAL,
    ROTATION_90,
    ROTATION_180,
    ROTATION_270
}
