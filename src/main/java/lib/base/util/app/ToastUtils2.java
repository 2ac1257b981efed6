/*
 * Shows a message as a toast for the given duration, which Toast takes as LENGTH_SHORT or
 * LENGTH_LONG.
 */
package lib.base.util.app;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils2 {
    public static void show(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
