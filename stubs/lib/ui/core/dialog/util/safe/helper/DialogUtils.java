// Stand-in for a UI library's safe dialog helper (outside code): shows and dismisses a dialog only
// while that is allowed.
package lib.ui.core.dialog.util.safe.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

public final class DialogUtils {
    private DialogUtils() {
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void show(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        Activity activity = activityOf(dialog.getContext());
        if (activity == null || !activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
