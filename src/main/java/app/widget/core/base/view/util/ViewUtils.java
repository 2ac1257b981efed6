package app.widget.core.base.view.util;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

public final class ViewUtils {
    /** Tints an image view's icon; other views are left as they are. */
    public static void tint(View view, int color) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageTintList(ColorStateList.valueOf(color));
        }
    }
}
