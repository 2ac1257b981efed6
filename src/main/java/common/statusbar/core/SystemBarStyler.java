/*
 * Collects settings for an activity's status and navigation bars and writes them to its window in
 * apply. Use with to get a styler, call the setters, then call apply; the setters alone change
 * nothing on screen.
 */
package common.statusbar.core;

import android.app.Activity;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** Styles an activity's status and navigation bars. */
public final class SystemBarStyler {
    private final Activity activity;
    private boolean darkStatusText;
    private boolean darkNavigationIcons;
    /**
     * A color resource id, not a color value; 0 means it was never set.
     */
    private int navigationBarColor;

    private SystemBarStyler(Activity activity) {
        this.activity = activity;
    }

    public static SystemBarStyler with(Activity activity) {
        return new SystemBarStyler(activity);
    }

    public void darkStatusBarText(boolean dark) {
        this.darkStatusText = dark;
    }

    public void darkNavigationBarIcons(boolean dark) {
        this.darkNavigationIcons = dark;
    }

    public void navigationBarColor(int colorRes) {
        this.navigationBarColor = colorRes;
    }

    public void apply() {
        Window window = activity.getWindow();
        // When no resource was given, the window keeps its current navigation bar color.
        if (navigationBarColor != 0) {
            window.setNavigationBarColor(ContextCompat.getColor(activity, navigationBarColor));
        }
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        // A "light" appearance makes the bar's icons and text dark, so passing true asks for dark
        // status text on a light bar.
        controller.setAppearanceLightStatusBars(darkStatusText);
        controller.setAppearanceLightNavigationBars(darkNavigationIcons);
    }
}
