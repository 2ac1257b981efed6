package sdk.ads.core.listener;

// Stand-in for the ad SDK's load result (the ad SDK can't be had): a code and a message.
public final class AdResult {
    public final int code;
    public final String message;

    public AdResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
