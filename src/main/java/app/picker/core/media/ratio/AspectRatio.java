package app.picker.core.media.ratio;

/**
 * The capture screen's picture ratio (the capture view's AspectRatio).
 */
public class AspectRatio extends li.feature.camera.preview.ratio.AspectRatio {
    public AspectRatio(int width, int height) {
        super(width, height);
    }

    public static AspectRatio of(int width, int height) {
        return new AspectRatio(width, height);
    }
}
