// Stand-in for a status bar library (outside code): collects the screen's bar settings and applies
// them to its window.
package lib.statusbar.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public final class StatusBarHelper {
    private final Activity activity;
    private int statusBarColor;
    private int navigationBarColor;
    private boolean darkText;
    private boolean fitsSystemWindows;
    private BarHideMode hideMode;

    private StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarHelper with(Activity activity) {
        return new StatusBarHelper(activity);
    }

    public StatusBarHelper setStatusBarColor(int colorRes) {
        statusBarColor = colorRes;
        return this;
    }

    public StatusBarHelper setNavigationBarColor(int colorRes) {
        navigationBarColor = colorRes;
        return this;
    }

    public StatusBarHelper setDarkText(boolean dark) {
        darkText = dark;
        return this;
    }

    public StatusBarHelper setFitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public StatusBarHelper hideBar(BarHideMode mode) {
        hideMode = mode;
        return this;
    }

    public void apply() {
        Window window = activity.getWindow();
        if (statusBarColor != 0) {
            window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColor));
        }
        if (navigationBarColor != 0) {
            window.setNavigationBarColor(ContextCompat.getColor(activity, navigationBarColor));
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        if (hideMode == BarHideMode.FLAG_HIDE_STATUS_BAR) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
    }
}
