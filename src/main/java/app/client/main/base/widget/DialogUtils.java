package app.client.main.base.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/** Styles a dialog of the content screens (no window frame behind its own background) and shows it. */
public final class DialogUtils {
    private DialogUtils() {
    }

    public static void applyStyle(Dialog dialog) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        lib.ui.core.dialog.util.safe.helper.DialogUtils.show(dialog);
    }
}
