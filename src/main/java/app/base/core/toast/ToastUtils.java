package app.base.core.toast;

import android.content.Context;
import android.widget.Toast;

// Toasts of a string resource, for the given duration (Toast.LENGTH_*).
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }
}
