package lib.base.util.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are open, in the order they came.
 */
public final class ActivityTracker {
    public static final List<Activity> activities = new ArrayList<>();

    public static void unregister(Activity activity) {
        activities.remove(activity);
    }
}
