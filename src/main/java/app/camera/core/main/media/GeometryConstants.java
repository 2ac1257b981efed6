package app.camera.core.main.media;

/**
 * The full-screen quad the GL passes draw: its corners and their texture coordinates.
 */
public final class GeometryConstants {
    public static final float[] VERTEX_COORDS = {
            -1f, -1f,
            1f, -1f,
            -1f, 1f,
            1f, 1f,
    };

    public static final float[] TEXTURE_COORDS = {
            0f, 0f,
            1f, 0f,
            0f, 1f,
            1f, 1f,
    };
}
