/* Stand-in for the ad platform SDK (outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package platform.ads.core.result;

public final class LoadFailure implements ReportResult {
    public final String reason;

    public LoadFailure(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "LoadFailure(" + reason + ")";
    }
}
