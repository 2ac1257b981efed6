package app.common.base.util.share;

/** The share mode the app is in (0 until set). */
public final class ShareMode {
    public static final ShareMode instance = new ShareMode();
    private int mode;

    private ShareMode() {
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
