package app.core.common.toast;

import android.content.Context;

import app.common.lib.widget.Toaster;

/** Shows a short message (as Toaster). */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(Context context, String message) {
        Toaster.show(context, message, 0);
    }
}
