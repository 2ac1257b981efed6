/* Stand-in for the ad platform SDK (outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package platform.ads.core.result;

public final class ShowSuccess implements ReportResult {
    public static final ShowSuccess INSTANCE = new ShowSuccess();

    private ShowSuccess() {
    }

    @Override
    public String toString() {
        return "shown";
    }
}
