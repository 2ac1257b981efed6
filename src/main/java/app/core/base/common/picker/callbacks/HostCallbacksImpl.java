package app.core.base.common.picker.callbacks;

import android.app.Activity;

import app.picker.lib.core.host.HostCallbacks;

/** The picker page's callbacks: a cancelled pick ends with RESULT_CANCELED. */
public final class HostCallbacksImpl implements HostCallbacks {
    @Override
    public void onCancelled(Activity activity) {
        activity.setResult(Activity.RESULT_CANCELED);
    }
}
