/*
 * A config is built with with(activity) and given colours by the setters; apply then writes them
 * to the activity's window. A field left null leaves that part of the window as it was.
 */
package app.statusbar.core;

import android.app.Activity;
import android.view.Window;

import androidx.core.content.ContextCompat;

// Colours of an activity's status and navigation bars, applied together.
public final class StatusBarConfig {
    public final Activity activity;
    /**
     * Holds colour values, while backgroundColorRes holds a colour resource id that is resolved
     * only when apply runs.
     */
    public Integer statusColor;
    public Integer navigationColor;
    public Integer backgroundColorRes;

    private StatusBarConfig(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarConfig with(Activity activity) {
        return new StatusBarConfig(activity);
    }

    public void setStatusColor(int color) {
        statusColor = color;
    }

    public void setNavigationColor(int color) {
        navigationColor = color;
    }

    public void setBackgroundColorRes(int res) {
        backgroundColorRes = res;
    }

    /**
     * Can be called again after more setters; each call rewrites only the colours set so far.
     */
    public void apply() {
        Window window = activity.getWindow();
        if (statusColor != null) {
            window.setStatusBarColor(statusColor);
        }
        if (navigationColor != null) {
            window.setNavigationBarColor(navigationColor);
        }
        if (backgroundColorRes != null) {
            window.getDecorView().setBackgroundColor(ContextCompat.getColor(activity, backgroundColorRes));
        }
    }
}
