/* Stand-in for the ad SDK (outside ad service, not rebuilt): the listener types the app implements. */
package sdk.ads.core.listener;

/** An error of an ad: code and message. */
public final class AdResult {
    public final int code;
    public final String message;

    public AdResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
