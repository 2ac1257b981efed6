package app.base.lib.core;

/** App-wide image settings: the blur radius used for blurred copies of a result. */
public final class AppContext {
    public static final int BLUR_RADIUS = 25;

    private AppContext() {
    }

    public static int getBlurRadius() {
        return BLUR_RADIUS;
    }
}
