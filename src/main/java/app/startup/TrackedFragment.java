/*
 * Fragment base that, on each start, reports itself to the AppInfo singleton's trackFragment only
 * when a subclass turns tracking on; it is off by default.
 */
package app.startup;

import androidx.viewbinding.ViewBinding;

import app.base.BaseFragment;

public abstract class TrackedFragment<T extends ViewBinding> extends BaseFragment<T> {
    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.isTrackingEnabled()) {
            AppInfo.Companion.getInstance().trackFragment(this);
        }

    }
}
