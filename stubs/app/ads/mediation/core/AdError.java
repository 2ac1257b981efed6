/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package app.ads.mediation.core;

public final class AdError {
    public final AdErrorType type;
    public final ErrorDetail detail;

    public AdError(AdErrorType type, ErrorDetail detail) {
        this.type = type;
        this.detail = detail;
    }

    public AdErrorType getType() {
        return type;
    }

    @Override
    public String toString() {
        return type + " " + detail;
    }
}
