// Stand-in for the analytics backend's user report (outside service): the report goes to the log only.
package lib.stats.core.report;

import android.util.Log;

public final class EventReporter {
    public static final EventReporter INSTANCE = new EventReporter();

    private EventReporter() {
    }

    public final void report(String userId, String userName, String accountId, String version, String channel) {
        Log.d("EventReporter", "report " + userId + " " + version + " " + channel);
    }
}
