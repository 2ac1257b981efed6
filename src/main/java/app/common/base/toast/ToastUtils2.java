/*
 * Shows a short toast, with its text taken from a string resource id, on the given context.
 */
package app.common.base.toast;

import android.content.Context;
import android.widget.Toast;

/** Short toasts from string resources. */
public final class ToastUtils2 {
    private ToastUtils2() {
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
