/*
 * Builds a dialog with a title, a message and one button that cannot be cancelled, sits centered
 * and wraps its content, and passes two events to callbacks supplied by the caller. The
 * constructor stores the texts and both callbacks. onCreate then inflates the layout, writes over
 * the layout's own text only with texts that are non-empty, and connects the button click to
 * positiveAction and the show event to showAction. Each callback receives this dialog as its
 * argument.
 */
package app.studio.base.main.video.feed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import cn.fenvolor.R;

import com.widget.app.dialog.base.BaseDialog;

public final class ConfirmDialog extends BaseDialog {

    public final String title;

    public final String message;

    public final String buttonText;

    public final Function1<Dialog, Unit> positiveAction;

    public final Function1<Dialog, Unit> showAction;

    /**
     * Static bridge for the button's click lambda. Nothing here dismisses the dialog, so closing
     * it after a click is left to positiveAction, which receives the dialog to do so.
     */
    public static final void onButtonClick(ConfirmDialog dialog, View view) {
        dialog.positiveAction.invoke(dialog);
    }

    public static final void onShowInternal(ConfirmDialog dialog, DialogInterface dialogInterface) {
        dialog.showAction.invoke(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ts);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }

        Window window2 = getWindow();
        if (window2 != null) {
            window2.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        TextView button = findViewById(R.id.tf);
        if (button != null) {
            button.setOnClickListener(v -> ConfirmDialog.onButtonClick(this, v));
        }

        TextView title = findViewById(R.id.title);
        if (title != null) {
            CharSequence it = this.title;
            // A null or empty title keeps whatever text the layout already defines, so passing ""
            // behaves like passing null. The message and button text below follow the same rule.
            boolean bl = it == null || it.length() == 0;
            if (!bl) {
                title.setText(this.title);
            }
        }
        TextView message = findViewById(R.id.jc);
        if (message != null) {
            CharSequence it = this.message;
            boolean bl = it == null || it.length() == 0;
            if (!bl) {
                message.setText(this.message);
            }
        }
        // Looks up the same id as the click button above, so the text set here lands on the
        // clickable view.
        TextView button2 = findViewById(R.id.tf);
        if (button2 != null) {
            CharSequence it = this.buttonText;
            boolean bl = it == null || it.length() == 0;
            if (!bl) {
                button2.setText(this.buttonText);
            }
        }
        // Set at the end of onCreate, so showAction runs each time the dialog is shown after
        // creation.
        setOnShowListener(dialog -> ConfirmDialog.onShowInternal(ConfirmDialog.this, dialog));
    }

    public ConfirmDialog(Activity activity, String title, String message, String buttonText, Function1<? super Dialog, Unit> positiveAction, Function1<? super Dialog, Unit> showAction) {
        super(activity);
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        // The cast only narrows the generic type. A Function1 that accepts any supertype of Dialog
        // can still take this dialog as its argument.
        this.positiveAction = (Function1<Dialog, Unit>) positiveAction;
        this.showAction = (Function1<Dialog, Unit>) showAction;
        // Back presses and outside touches no longer close the dialog, so it goes away only when
        // code dismisses it, for example from a callback.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Constructor with default arguments selected by a bit mask. Bit 2 nulls the title, bit 4
     * nulls the message and bit 8 nulls the button text. For example, mask 6 (2|4) passes null for
     * the title and message but keeps buttonText. The activity and both callbacks are always
     * passed through unchanged.
     */
    public ConfirmDialog(Activity activity, String title, String message, String buttonText, Function1 positiveAction, Function1 showAction, int mask, DefaultConstructorMarker marker) {
        this(activity, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : message, (mask & 8) != 0 ? null : buttonText, positiveAction, showAction);
    }
}
