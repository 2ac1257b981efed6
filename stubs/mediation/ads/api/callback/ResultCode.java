// Stand-in for the mediation SDK's ad API (outside ad service, not rebuilt): error codes.
package mediation.ads.api.callback;

public final class ResultCode {
    public static final int NO_FILL = 20001;
    public static final int TIMEOUT = 20002;

    private ResultCode() {
    }
}
