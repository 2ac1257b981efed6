/*
 * One shared instance collects every reported event as a line, in the order report was called.
 */
package app.sdk.core.ads.loader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Reports the placements' ad events; keeps them in order. */
public final class AdReporter {
    private static final AdReporter INSTANCE = new AdReporter();
    private final List<String> reports = Collections.synchronizedList(new ArrayList<>());

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    public void report(String placement, String event, Object extra, Object extra2) {
        // Only placement and event are kept, joined by a colon: placement banner with event
        // timeout gives banner:timeout.
        reports.add(placement + ":" + event);
    }

    /**
     * Returns the live synchronized list, so iterating it needs a lock on the list itself.
     */
    public List<String> getReports() {
        return reports;
    }
}
