package common.app.core.toast;

import android.content.Context;
import android.widget.Toast;

/** Shows a toast for the duration, at the gravity and offsets given. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Context context, CharSequence text, int duration, int gravity, int xOffset, int yOffset) {
        Toast toast = Toast.makeText(context, text, duration);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }
}
