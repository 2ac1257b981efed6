/*
 * Shows toasts whose length comes from a small code: 1 means long, any other value short.
 */
package app.core.base.toast;

import android.content.Context;
import android.widget.Toast;

/** Toasts of a given length (0 short, 1 long). */
public final class ToastUtils2 {
    private ToastUtils2() {
    }

    public static void show(Context context, CharSequence text, int duration) {
        // The code is mapped rather than passed through, so 2 or -1 still give a short toast.
        Toast.makeText(context, text, duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, CharSequence text) {
        show(context, text, 0);
    }
}
