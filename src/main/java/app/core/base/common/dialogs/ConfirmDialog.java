/*
 * A confirm dialog whose texts, type and cancel rules newInstance stores in fields; onCreateView
 * shows them in the start_confirm_dialog layout. The confirm button reports the dialog's type to
 * onSettingsAction and closes the dialog, while the cancel button only closes it. Every close,
 * whether by a button, back or an outside touch, ends in onDismiss, which reports the type to
 * onDialogDismiss. Confirming therefore calls onSettingsAction first and onDialogDismiss second.
 */
package app.core.base.common.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import cn.fenvolor.R;

/** A confirm dialog of a type: "confirm" tells the listener's action, any close its dismiss. */
public final class ConfirmDialog extends DialogFragment {
    public interface ResultListener {
        void onSettingsAction(int action);

        void onDialogDismiss(int type);
    }

    /**
     * These fields are filled only by newInstance. A dialog built any other way shows null texts
     * and reports type 0.
     */
    private String title;
    private String message;
    private int type;
    private String cancelText;
    private String confirmText;
    private ResultListener resultListener;
    private boolean cancelOnTouchOutside;

    public static ConfirmDialog newInstance(Activity activity, String title, String message, int type,
            String cancelText, String confirmText, boolean cancelable, boolean cancelOnTouchOutside) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.title = title;
        dialog.message = message;
        dialog.type = type;
        dialog.cancelText = cancelText;
        dialog.confirmText = confirmText;
        // With cancelable false, neither back nor an outside touch closes the dialog, whatever
        // cancelOnTouchOutside says.
        dialog.setCancelable(cancelable);
        dialog.cancelOnTouchOutside = cancelOnTouchOutside;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Applied here because the Dialog object exists only once onCreateDialog runs.
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        return dialog;
    }

    /**
     * Set this before the user acts. Without a listener, both buttons still close the dialog but
     * report nothing.
     */
    public void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.start_confirm_dialog, container, false);
        ((TextView) view.findViewById(R.id.confirm_title)).setText(title);
        ((TextView) view.findViewById(R.id.confirm_message)).setText(message);
        TextView cancel = view.findViewById(R.id.confirm_cancel);
        cancel.setText(cancelText);
        // dismissAllowingStateLoss lets the dialog close even after the host activity has saved
        // its state.
        cancel.setOnClickListener(v -> dismissAllowingStateLoss());
        TextView confirm = view.findViewById(R.id.confirm_ok);
        confirm.setText(confirmText);
        confirm.setOnClickListener(v -> {
            if (resultListener != null) {
                // Passes the dialog's type, so one listener can tell several dialogs apart.
                resultListener.onSettingsAction(type);
            }
            dismissAllowingStateLoss();
        });
        return view;
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reached on every close path, including right after a confirm.
        if (resultListener != null) {
            resultListener.onDialogDismiss(type);
        }
    }
}
