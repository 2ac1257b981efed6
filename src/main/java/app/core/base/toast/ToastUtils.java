/*
 * Shows a short toast from a string resource id.
 */
package app.core.base.toast;

import android.content.Context;
import android.widget.Toast;

// Short toasts.
public final class ToastUtils {
    private ToastUtils() {
    }

    /**
     * resId must name a string resource.
     */
    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
