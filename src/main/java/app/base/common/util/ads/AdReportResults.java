package app.base.common.util.ads;

import platform.ads.core.result.LoadFailure;
import platform.ads.core.result.ReportResult;
import platform.ads.core.result.ShowFailure;

// The results the app reports when an ad never got to load or show.
public final class AdReportResults {
    private AdReportResults() {
    }

    public static ReportResult missingPlacement() {
        return new LoadFailure("no placement id");
    }

    public static ReportResult destroyed() {
        return new ShowFailure("destroyed");
    }
}
