package app.device.screen;

import android.app.Activity;
import android.content.res.Resources;

/** The system navigation bar: whether the screen has one and its height. */
public final class NavBarUtils {
    private NavBarUtils() {
    }

    public static boolean hasNavigationBar(Activity activity) {
        return activity != null && getNavigationBarHeight(activity) > 0;
    }

    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
