/*
 * Shows a short toast from either a string resource id or plain text.
 */
package app.common.core.util;

import android.content.Context;
import android.widget.Toast;

/** Short toasts. */
public final class Toasts {
    private Toasts() {
    }

    /**
     * textRes must name a string resource, which Toast looks up.
     */
    public static void show(Context context, int textRes) {
        Toast.makeText(context, textRes, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
