package app.base.core.util.storage;

// What the gift page gave: whether the reward was granted, and the target it opened last.
public final class GiftRecorder {
    public static final GiftRecorder instance = new GiftRecorder();
    public volatile boolean granted;
    public volatile String lastTarget;

    private GiftRecorder() {
    }

    public void setGranted(boolean granted) {
        this.granted = granted;
    }

    public boolean isGranted() {
        return granted;
    }

    public void recordTarget(String target) {
        this.lastTarget = target;
    }
}
