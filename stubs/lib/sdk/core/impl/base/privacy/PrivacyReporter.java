// Stand-in for the SDKs' privacy-consent report (outside service): counts the reports.
package lib.sdk.core.impl.base.privacy;

public final class PrivacyReporter {
    public static final PrivacyReporter INSTANCE = new PrivacyReporter();
    private int reports;

    public void report() {
        reports++;
    }

    public int getReports() {
        return reports;
    }
}
