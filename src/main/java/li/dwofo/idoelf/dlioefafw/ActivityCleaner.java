package li.dwofo.idoelf.dlioefafw;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

// Lets go of a finished page's views, so that nothing keeps them after the page is gone.
public final class ActivityCleaner {
    private ActivityCleaner() {
    }

    public static void release(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            ((ViewGroup) content).removeAllViews();
        }
    }
}
