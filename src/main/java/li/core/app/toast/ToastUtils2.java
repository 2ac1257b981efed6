/*
 * Shows a short toast, from a string resource id or from a plain text.
 */
package li.core.app.toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils2 {
    public static void show(Context context, int message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
