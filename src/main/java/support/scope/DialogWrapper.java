package support.scope;

import android.app.Dialog;

// Holds a dialog that may be shown and later hidden.
public final class DialogWrapper {
    public Dialog dialog;

    public void attach(Dialog dialog) {
        this.dialog = dialog;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
