/*
 * Shows a short toast from a string resource id; a null context shows nothing instead of throwing.
 */
package app.camera.core.toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils2 {
    public static void showToast(Context context, int message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
