// Stand-in for the account SDK's analytics report (outside analytics backend): the event goes to the
// log and nowhere else.
package lib.account.sdk.util.report;

import android.util.Log;

public final class EventReporter {
    private EventReporter() {
    }

    public static void report(String event, String source, String token, String a, String b, String c,
            String result, String d, String e, String f, String g, String h, String i, String j, String k) {
        Log.d("AccountEvents", event + " " + source + " " + result);
    }
}
