package app.sdk.core.ads.loader;

/** Holds the resources of a page's ad; release lets them go. */
public final class CameraController {
    private boolean released;

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
