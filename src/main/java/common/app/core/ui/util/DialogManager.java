package common.app.core.ui.util;

import android.app.Dialog;

/** Shows and dismisses plain dialogs, ignoring a missing one. */
public final class DialogManager {
    private DialogManager() {
    }

    public static void show(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
