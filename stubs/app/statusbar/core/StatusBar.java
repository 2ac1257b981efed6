// Stand-in for ImmersionBar under another renamed package (outside code); hands on to com.gyf.immersionbar.
package app.statusbar.core;

import android.app.Activity;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

public final class StatusBar {
    private final ImmersionBar bar;

    private StatusBar(ImmersionBar bar) {
        this.bar = bar;
    }

    public static StatusBar with(Activity activity) {
        return new StatusBar(ImmersionBar.with(activity));
    }

    /** Pads the view by the status bar's height. */
    public static void applyPadding(Activity activity, View view) {
        if (view != null) {
            ImmersionBar.setTitleBar(activity, view);
        }
    }

    public void setStatusBarColor(int colorRes) {
        bar.statusBarColor(colorRes);
    }

    public void setLightMode(boolean light) {
        bar.statusBarDarkFont(light);
    }

    public void setFlags(StatusBarFlags flags) {
        bar.hideBar(flags.barHide);
    }

    public void setNavigationBarColor(int colorRes) {
        bar.navigationBarColor(colorRes);
    }

    public void setFitsSystemWindows(boolean fits) {
        bar.fitsSystemWindows(fits);
    }

    public void apply() {
        bar.init();
    }
}
