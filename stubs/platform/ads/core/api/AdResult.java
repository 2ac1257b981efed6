/* Stand-in for the ad platform SDK (outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package platform.ads.core.api;

/** An error of a load or show: code and message. */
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
