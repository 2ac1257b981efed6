/*
 * Reads the screen height in pixels from the display metrics, and passes tinting on to the widget
 * library's helper of the same simple name.
 */
package app.ui.base.view.helper.util;

import android.content.Context;
import android.view.View;

public final class ViewUtils {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void setTint(View view, int color) {
        app.widget.core.base.view.util.ViewUtils.tint(view, color);
    }
}
