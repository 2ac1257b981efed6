package app.camera;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Tracks what the camera's home page opens: each event, with its page, goes to the log and is kept. */
public final class ActivityTracker {
    public final List<String> events = new ArrayList<>();

    public void onActivityCreated(Activity activity) {
        track("created", activity);
    }

    public void onActivityResumed(Activity activity) {
        track("resumed", activity);
    }

    public void onActivityDestroyed(Activity activity) {
        track("destroyed", activity);
    }

    public void openFilter(Activity activity) {
        track("filter", activity);
    }

    private void track(String event, Activity activity) {
        String entry = event + " " + activity.getClass().getSimpleName();
        events.add(entry);
        Log.d("ActivityTracker", entry);
    }
}
