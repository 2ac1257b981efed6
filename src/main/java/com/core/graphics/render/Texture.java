/*
 * Wraps one GL texture filled from a bitmap, taking its size from the bitmap. The constructor
 * binds the texture to GL_TEXTURE_2D and leaves it bound; release deletes it once.
 */
package com.core.graphics.render;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A GL 2D texture uploaded from a bitmap. A given texture id is reused, else one is generated.
 */
public final class Texture {
    public final int textureId;
    public final int width;
    public final int height;
    public boolean released;

    public Texture(Bitmap bitmap, Integer textureId) {
        // With a given id, that texture's storage is replaced by the bitmap's contents.
        if (textureId == null) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            textureId = ids[0];
        }
        this.textureId = textureId;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureId);
        // Linear filtering with edge clamping lets textures whose sizes are not powers of two
        // sample correctly in GLES 2.0.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
    }

    // Default-argument constructor: bit 2 of the mask leaves textureId to be generated.
    public Texture(Bitmap bitmap, Integer textureId, int mask, DefaultConstructorMarker marker) {
        // A mask of 2 generates an id even when one is passed; a mask of 0 keeps the given id.
        this(bitmap, (mask & 2) != 0 ? null : textureId);
    }

    public void release() {
        // The flag makes a second release a no-op, so the id is not deleted twice.
        if (!released) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            released = true;
        }
    }
}
