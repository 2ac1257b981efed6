package lib.download;

/** How a download ended: its HTTP code (0 when no answer came) and a message. */
public final class DownloadResult {
    public final int code;
    public final String message;

    public DownloadResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
