package lib.core.module.base.media.ad;

/** Whether the media ads were set up in this process. */
public final class AdState {
    public static boolean isInitialized;

    private AdState() {
    }
}
