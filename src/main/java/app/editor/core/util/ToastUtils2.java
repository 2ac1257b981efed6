/*
 * Shows short toasts from text or a string resource; the resource form resolves the text through
 * the context first and then calls the text form.
 */
package app.editor.core.util;

import android.content.Context;
import android.widget.Toast;

/** Short toasts of the editor. */
public final class ToastUtils2 {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int messageRes) {
        show(context, context.getString(messageRes));
    }
}
