/*
 * Callbacks a listener implements to hear when an activity is created, destroyed, resumed or
 * paused; each receives that activity non-null.
 */
package app.startup;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface ActivityLifecycleListener {
    void onActivityCreated(@NonNull Activity activity);

    void onActivityDestroyed(@NonNull Activity activity);

    void onActivityResumed(@NonNull Activity activity);

    void onActivityPaused(@NonNull Activity activity);
}
