package li.app.core.toast;

import android.content.Context;
import android.widget.Toast;

// Toasts of a text (for the given Toast.LENGTH_*) or a string resource.
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showText(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showRes(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
