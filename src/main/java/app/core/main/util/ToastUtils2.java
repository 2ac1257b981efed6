/*
 * Shows a message as a short toast; Toast needs a Looper thread, normally the main one.
 */
package app.core.main.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils2 {
    private ToastUtils2() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
