/*
 * Shows short or long toasts from a message string or a string resource.
 */
package app.ui.core.toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils2 {
    private ToastUtils2() {
    }

    public static void show(Context context, String message, int duration) {
        // Only a duration of 1 gives a long toast; any other value, including the Toast constants
        // themselves, gives a short one.
        Toast.makeText(context, message, duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showRes(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
