// Stand-in for the mediation SDK's ad API (outside ad service, not rebuilt): a load or show error.
package mediation.ads.api.callback;

public final class AdResult {
    public final int code;
    public final String message;

    public AdResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    // Bit 2 of the mask means the message was left out.
    public AdResult(int code, String message, int mask, Object marker) {
        this(code, (mask & 2) != 0 ? null : message);
    }

    @Override
    public String toString() {
        return "AdResult(" + code + (message == null ? "" : ", " + message) + ")";
    }
}
