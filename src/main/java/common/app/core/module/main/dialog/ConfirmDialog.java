/*
 * Shows a title-less dialog built from the import_confirm_dialog layout, filling in the title and
 * message given. onConfirm runs when the button is pressed. onDismiss is attached at construction,
 * so it fires whichever way the dialog closes.
 */
package common.app.core.module.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import cn.fenvolor.R;
import kotlin.jvm.functions.Function0;

/** Asks the user to confirm: a title, a message and a button; onDismiss runs however it closes. */
public final class ConfirmDialog extends Dialog {
    private final String title;
    private final String message;
    private final Function0<?> onConfirm;

    public ConfirmDialog(Activity activity, String title, String message, Function0<?> onConfirm, Function0<?> onDismiss) {
        super(activity);
        this.title = title;
        this.message = message;
        this.onConfirm = onConfirm;
        // Registered in the constructor, so it is in place before any show or dismiss. Either
        // callback may be null.
        setOnDismissListener(d -> {
            if (onDismiss != null) {
                onDismiss.invoke();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or Android rejects the window feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.import_confirm_dialog);
        ((TextView) findViewById(R.id.tv_confirm_title)).setText(title);
        ((TextView) findViewById(R.id.tv_confirm_message)).setText(message);
        // The button only runs onConfirm and does not close the dialog itself; closing is left to
        // the callback or the caller.
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if (onConfirm != null) {
                onConfirm.invoke();
            }
        });
    }
}
