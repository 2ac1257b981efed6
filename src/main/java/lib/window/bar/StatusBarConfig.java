/*
 * Collects colour resource ids and an icon choice, then apply() writes all of them to the
 * activity's window in one step. The ids are resolved with ContextCompat only at apply time. An id
 * of 0, the default, leaves that bar's colour unchanged.
 */
package lib.window.bar;

import android.app.Activity;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

/** Colours the status and navigation bars of an activity, and picks light or dark icons. */
public final class StatusBarConfig {
    private final Activity activity;
    private boolean lightIcons;
    /**
     * A colour resource id, not a colour value.
     */
    private int statusBarColor;
    private int navigationBarColor;

    private StatusBarConfig(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarConfig create(Activity activity) {
        return new StatusBarConfig(activity);
    }

    public void setLightIcons(boolean lightIcons) {
        this.lightIcons = lightIcons;
    }

    public void setStatusBarColor(int colorRes) {
        this.statusBarColor = colorRes;
    }

    public void setNavigationBarColor(int colorRes) {
        this.navigationBarColor = colorRes;
    }

    public void apply() {
        Window window = activity.getWindow();
        if (statusBarColor != 0) {
            window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColor));
        }
        if (navigationBarColor != 0) {
            window.setNavigationBarColor(ContextCompat.getColor(activity, navigationBarColor));
        }
        // Always applied, unlike the colours. lightIcons true turns the light status-bar
        // appearance off, and that appearance is the one that draws dark icons.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(!lightIcons);
    }
}
