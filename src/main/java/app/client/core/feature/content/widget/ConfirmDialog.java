/*
 * Builds a yes/no dialog from a layout resource, fills in whichever texts are given and wires
 * three callbacks, each of which receives the dialog itself. A null text leaves the layout's own
 * text in place. The second constructor turns masked arguments into nulls and then delegates, so
 * callers using default arguments get the layout's texts. The click handlers never dismiss the
 * dialog, so closing it is up to the callbacks.
 */
package app.client.core.feature.content.widget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import cn.fenvolor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A yes/no dialog: each button and the back key hand the dialog to their callback. */
public final class ConfirmDialog extends Dialog {

    public ConfirmDialog(Activity activity, String title, String message, String confirmText, String cancelText,
                         Function1<? super Dialog, Unit> onConfirm, Function1<? super Dialog, Unit> onCancel,
                         Function1<? super Dialog, Unit> onBack) {
        super(activity);
        // The content view has to be set before the findViewById calls below, or they would find
        // nothing.
        setContentView(R.layout.content_confirm_dialog);
        if (title != null) {
            ((TextView) findViewById(R.id.confirm_title)).setText(title);
        }
        if (message != null) {
            ((TextView) findViewById(R.id.confirm_message)).setText(message);
        }
        TextView confirm = findViewById(R.id.confirm_ok);
        TextView cancel = findViewById(R.id.confirm_cancel);
        if (confirmText != null) {
            confirm.setText(confirmText);
        }
        if (cancelText != null) {
            cancel.setText(cancelText);
        }
        confirm.setOnClickListener(v -> onConfirm.invoke(this));
        cancel.setOnClickListener(v -> onCancel.invoke(this));
        // The cancel listener covers the back key and any other cancel of the dialog, and it
        // passes this dialog rather than the listener's own argument.
        setOnCancelListener(d -> onBack.invoke(this));
    }

    /** Kotlin's $default constructor shape: bits 2 to 16 of {@code mask} leave out the texts. */
    public ConfirmDialog(Activity activity, String title, String message, String confirmText, String cancelText,
                         Function1<? super Dialog, Unit> onConfirm, Function1<? super Dialog, Unit> onCancel,
                         Function1<? super Dialog, Unit> onBack, int mask, Object marker) {
        // For example, mask 6 (bits 2 and 4) nulls the title and message, so both keep the layout
        // text while the given button texts still apply; bit 1 is not checked, so the activity
        // always passes through.
        this(activity, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : message,
                (mask & 8) != 0 ? null : confirmText, (mask & 16) != 0 ? null : cancelText, onConfirm, onCancel, onBack);
    }
}
