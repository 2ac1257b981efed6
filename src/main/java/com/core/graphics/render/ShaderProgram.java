/*
 * Compiles a vertex and a fragment shader and links them into one GL program, binding a_Position
 * to attribute 0 and a_TexCoord to 1. Each failure deletes the GL objects made so far and throws
 * IllegalStateException carrying the driver's log, so the constructor either yields a linked
 * program or throws. release deletes the program and both shaders.
 */
package com.core.graphics.render;

import android.opengl.GLES20;

/**
 * A GL program linked from a vertex and a fragment shader.
 */
public final class ShaderProgram {
    public final int programId;
    public final int vertexShaderId;
    public final int fragmentShaderId;

    public ShaderProgram(String vertexShader, String fragmentShader) {
        vertexShaderId = compile(GLES20.GL_VERTEX_SHADER, vertexShader);
        try {
            fragmentShaderId = compile(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
        } catch (RuntimeException e) {
            GLES20.glDeleteShader(vertexShaderId);
            throw e;
        }
        programId = GLES20.glCreateProgram();
        GLES20.glAttachShader(programId, vertexShaderId);
        GLES20.glAttachShader(programId, fragmentShaderId);
        // Attribute locations must be bound before glLinkProgram to take effect.
        GLES20.glBindAttribLocation(programId, 0, "a_Position");
        GLES20.glBindAttribLocation(programId, 1, "a_TexCoord");
        GLES20.glLinkProgram(programId);
        int[] status = new int[1];
        GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            String log = GLES20.glGetProgramInfoLog(programId);
            GLES20.glDeleteProgram(programId);
            GLES20.glDeleteShader(vertexShaderId);
            GLES20.glDeleteShader(fragmentShaderId);
            throw new IllegalStateException("link failed: " + log);
        }
    }

    /**
     * Needs a current GL context on the calling thread, as do all GLES20 calls in this class.
     */
    public static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new IllegalStateException("compile failed: " + log);
        }
        return shader;
    }

    /**
     * Returns -1 for a name that is not an active uniform of the program.
     */
    public int getUniformLocation(String name) {
        return GLES20.glGetUniformLocation(programId, name);
    }

    public void release() {
        GLES20.glDeleteProgram(programId);
        GLES20.glDeleteShader(vertexShaderId);
        GLES20.glDeleteShader(fragmentShaderId);
    }
}
