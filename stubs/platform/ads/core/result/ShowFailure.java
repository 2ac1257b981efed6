/* Stand-in for the ad platform SDK (outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package platform.ads.core.result;

public final class ShowFailure implements ReportResult {
    public final String reason;

    public ShowFailure(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "ShowFailure(" + reason + ")";
    }
}
