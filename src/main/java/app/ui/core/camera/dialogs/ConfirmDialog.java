/*
 * Shows an AlertDialog with a title, message and two buttons, and reports the answer to a
 * listener: the positive button passes actionId and the negative passes -1. The texts, action id
 * and outside-touch setting live in fields and are saved and restored through the instance state.
 * The listener is not saved, so after recreation it must be set again, and onClosed fires whenever
 * the view is destroyed.
 */
package app.ui.core.camera.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** A question with two answers; the positive answer reports the dialog's action id, the negative -1. */
public class ConfirmDialog extends DialogFragment {
    public interface ResultListener {
        void onChoice(int actionId);

        void onClosed(int actionId);
    }

    public String title;
    public String message;
    public int actionId;
    public String positive;
    public String negative;
    public ResultListener listener;
    private boolean outsideCancel = true;

    /**
     * Fields are set directly rather than through arguments, so only onSaveInstanceState keeps
     * them across recreation.
     */
    public static ConfirmDialog newInstance(Context context, String title, String message, int actionId, String positive, String negative, boolean cancelable, boolean outsideCancel) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.title = title;
        dialog.message = message;
        dialog.actionId = actionId;
        dialog.positive = positive;
        dialog.negative = negative;
        dialog.setCancelable(cancelable);
        dialog.outsideCancel = outsideCancel;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            message = savedInstanceState.getString("message");
            actionId = savedInstanceState.getInt("actionId");
            positive = savedInstanceState.getString("positive");
            negative = savedInstanceState.getString("negative");
            // Defaults to true when missing, the same as a new dialog.
            outsideCancel = savedInstanceState.getBoolean("outsideCancel", true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("message", message);
        outState.putInt("actionId", actionId);
        outState.putString("positive", positive);
        outState.putString("negative", negative);
        outState.putBoolean("outsideCancel", outsideCancel);
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, (d, which) -> {
                    if (listener != null) {
                        listener.onChoice(actionId);
                    }
                })
                .setNegativeButton(negative, (d, which) -> {
                    // -1 stands for the negative answer, so an actionId of -1 can't be told apart
                    // from it.
                    if (listener != null) {
                        listener.onChoice(-1);
                    }
                })
                .create();
        // This only matters while the dialog is cancelable at all, as set in newInstance.
        dialog.setCanceledOnTouchOutside(outsideCancel);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (listener != null) {
            // Runs for every way out, whether a button, a cancel or a teardown, so onClosed may
            // follow onChoice or come alone.
            listener.onClosed(actionId);
        }
    }
}
