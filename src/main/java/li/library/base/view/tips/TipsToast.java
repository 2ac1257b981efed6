/*
 * Shows a text as a short toast. The private constructor keeps the class from being instantiated.
 */
package li.library.base.view.tips;

import android.content.Context;
import android.widget.Toast;

// A short tip.
public final class TipsToast {
    private TipsToast() {
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
