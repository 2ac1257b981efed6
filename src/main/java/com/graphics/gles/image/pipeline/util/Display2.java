/*
 * Makes one texture name and sets it up on the external target with linear filtering and edge
 * clamping, ready to take camera frames; the texture stays bound afterwards.
 */
package com.graphics.gles.image.pipeline.util;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

public final class Display2 {
    /** A new external (camera) texture, or -1 when GL gives none. */
    public static int createExternalTexture() {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        // An id of 0 is not a usable texture, so it is reported as -1 instead.
        if (ids[0] == 0) {
            return -1;
        }
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, ids[0]);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return ids[0];
    }
}
