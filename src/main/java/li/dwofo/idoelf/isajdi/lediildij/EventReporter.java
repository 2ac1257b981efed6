package li.dwofo.idoelf.isajdi.lediildij;

import android.util.Log;

// Analytics events: the backend is an outside service, so events go to the log only.
public final class EventReporter {
    private EventReporter() {
    }

    public static void reportShow(String event, Object... params) {
        Log.d("EventReporter", "show " + event);
    }

    public static void reportAction(String event, Object... params) {
        Log.d("EventReporter", "action " + event);
    }
}
