// Stand-in for ImmersionBar's hide flags under another renamed package (outside code); maps to the real ones.
package app.statusbar.core;

import com.gyf.immersionbar.BarHide;

public enum StatusBarFlags {
    FLAG_HIDE_STATUS_BAR(BarHide.FLAG_HIDE_STATUS_BAR),
    FLAG_HIDE_NAVIGATION_BAR(BarHide.FLAG_HIDE_NAVIGATION_BAR),
    FLAG_HIDE_BAR(BarHide.FLAG_HIDE_BAR),
    FLAG_SHOW_BAR(BarHide.FLAG_SHOW_BAR);

    final BarHide barHide;

    StatusBarFlags(BarHide barHide) {
        this.barHide = barHide;
    }
}
