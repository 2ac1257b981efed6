// Stand-in for the mediation SDK's ad result (outside ad service): an error code and message.
package mediation.sdk.ad.listener;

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
