// Stand-in for ImmersionBar's BarHide under a renamed package (outside code); maps to the real one.
package core.bar.immersion;

import com.gyf.immersionbar.BarHide;

public enum HideMode {
    FLAG_HIDE_STATUS_BAR(BarHide.FLAG_HIDE_STATUS_BAR),
    FLAG_HIDE_NAVIGATION_BAR(BarHide.FLAG_HIDE_NAVIGATION_BAR),
    FLAG_HIDE_BAR(BarHide.FLAG_HIDE_BAR),
    FLAG_SHOW_BAR(BarHide.FLAG_SHOW_BAR);

    final BarHide barHide;

    HideMode(BarHide barHide) {
        this.barHide = barHide;
    }
}
