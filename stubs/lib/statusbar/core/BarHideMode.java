// Stand-in for a status bar library's hide modes (outside code).
package lib.statusbar.core;

public enum BarHideMode {
    FLAG_HIDE_STATUS_BAR
}
