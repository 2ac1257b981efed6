/* Stand-in for the immersive status bar library under a renamed package (outside code, not
   available under this name): sets the window's bar colours itself. */
package li.dwod.idoelf;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

public final class doljeojf_2 {
    public final Activity activity;
    public int statusBarColorRes;
    public int navigationBarColorRes;
    public boolean darkFont;
    public boolean fitsSystemWindows;

    private doljeojf_2(Activity activity) {
        this.activity = activity;
    }

    /** with(activity). */
    public static doljeojf_2 iiwssedla(Activity activity) {
        return new doljeojf_2(activity);
    }

    /** statusBarColor(res). */
    public doljeojf_2 lediildij(int colorRes) {
        statusBarColorRes = colorRes;
        return this;
    }

    /** statusBarDarkFont(dark). */
    public doljeojf_2 fileol(boolean dark) {
        darkFont = dark;
        return this;
    }

    /** navigationBarColor(res). */
    public doljeojf_2 aof(int colorRes) {
        navigationBarColorRes = colorRes;
        return this;
    }

    /** fitsSystemWindows(fits). */
    public doljeojf_2 wdlefdod(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /** init(): applies the settings. */
    public void lsefo() {
        Window window = activity.getWindow();
        if (statusBarColorRes != 0) {
            window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColorRes));
        }
        if (navigationBarColorRes != 0) {
            window.setNavigationBarColor(ContextCompat.getColor(activity, navigationBarColorRes));
        }
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.setFitsSystemWindows(fitsSystemWindows);
        }
    }
}
