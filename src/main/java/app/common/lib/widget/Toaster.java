package app.common.lib.widget;

import android.content.Context;
import android.widget.Toast;

/** Shows a short message; duration as Toast's (0 short, 1 long). */
public final class Toaster {

    private Toaster() {
    }

    public static void show(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
