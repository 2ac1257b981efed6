/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package app.ads.mediation.core;

public final class ErrorInfo {
    public final String code;
    public final String message;

    public ErrorInfo(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
