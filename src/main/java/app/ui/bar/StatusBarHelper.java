/*
 * Wraps ImmersionBar for one fragment. The setters only record settings on the builder, and
 * nothing reaches the window until apply runs.
 */
package app.ui.bar;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

/** The status and navigation bars of a screen; hands on to ImmersionBar. */
public final class StatusBarHelper {
    private final ImmersionBar bar;

    private StatusBarHelper(ImmersionBar bar) {
        this.bar = bar;
    }

    public static StatusBarHelper with(Fragment fragment) {
        return new StatusBarHelper(ImmersionBar.with(fragment));
    }

    public void setStatusBarDarkFont(boolean dark) {
        bar.statusBarDarkFont(dark);
    }

    public void setNavigationBarDarkIcon(boolean dark) {
        bar.navigationBarDarkIcon(dark);
    }

    public void setNavigationBarColor(int colorRes) {
        bar.navigationBarColor(colorRes);
    }

    /**
     * Call last, because ImmersionBar's init is what applies the recorded settings.
     */
    public void apply() {
        bar.init();
    }
}
