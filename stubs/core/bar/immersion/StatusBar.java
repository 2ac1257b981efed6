// Stand-in for ImmersionBar under a renamed package (outside code); hands on to com.gyf.immersionbar.
package core.bar.immersion;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

public final class StatusBar {
    private final ImmersionBar bar;

    private StatusBar(ImmersionBar bar) {
        this.bar = bar;
    }

    public static StatusBar with(Activity activity) {
        return new StatusBar(ImmersionBar.with(activity));
    }

    public StatusBar statusBarColor(int colorRes) {
        bar.statusBarColor(colorRes);
        return this;
    }

    public StatusBar navigationBarColor(int colorRes) {
        bar.navigationBarColor(colorRes);
        return this;
    }

    public StatusBar fitsWindows(boolean fits) {
        bar.fitsSystemWindows(fits);
        return this;
    }

    public StatusBar hideBar(HideMode mode) {
        bar.hideBar(mode.barHide);
        return this;
    }

    public StatusBar statusBarDarkFont(boolean dark) {
        bar.statusBarDarkFont(dark);
        return this;
    }

    public void init() {
        bar.init();
    }
}
