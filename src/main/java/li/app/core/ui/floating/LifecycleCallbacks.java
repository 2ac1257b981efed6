/*
 * Registered as application activity callbacks, it checks every destroyed activity against the one
 * the FloatWindow records. On a match it dismisses the window and clears that reference, and the
 * other lifecycle callbacks do nothing.
 */
package li.app.core.ui.floating;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Takes the floating window down when the activity that shows it is destroyed. */
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final FloatWindow window;

    public LifecycleCallbacks(FloatWindow window) {
        this.window = window;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == window.activity) {
            window.dismiss();
            // Clearing the reference drops the window's hold on the destroyed activity. With the
            // reference null, no later destroyed activity can match.
            window.activity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
