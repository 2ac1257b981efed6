/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package app.ads.mediation.core;

/** Outcome of a load: a code and, on error, its details. */
public final class AdResult {
    public final ResultCode code;
    public final ErrorInfo error;

    public AdResult(ResultCode code, ErrorInfo error) {
        this.code = code;
        this.error = error;
    }

    public ResultCode getCode() {
        return code;
    }

    public ErrorInfo getError() {
        return error;
    }

    @Override
    public String toString() {
        return code + " " + error;
    }
}
