/*
 * Listeners and options are fields that must be set before the dialog is shown, because
 * onCreateDialog reads them once to build a title and three buttons. Each button runs its
 * listener, if one is set, and then dismisses the dialog, so a listener need not close it. On each
 * resume the dialog checks FeatureFlags.isPro(); when that holds, it calls the apply listener and
 * dismisses itself.
 */
package app.dialog.core.vip.unlock.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.editor.base.config.FeatureFlags;
import cn.fenvolor.R;

/**
 * Asks the user to unlock a paid item: unlock (opens the paid page), cancel, close. Type 0 is a
 * limited item, 1 a VIP one, 2 one that an ad unlocks. Once the user is paid, the dialog applies
 * the item and closes.
 */
public class UnlockDialog extends DialogFragment {

    public interface OnApplyListener {
        /**
         * Called from onResume once the user is found to be paid.
         */
        void onApply();
    }

    public int unlockType;
    /**
     * Read only in onCreateDialog, so changing it after the dialog exists has no effect on that
     * dialog.
     */
    public boolean dismissOnTouchOutside = true;
    /**
     * These are plain fields, not fragment arguments: a fragment that the system rebuilds starts
     * with them null, and its buttons then only dismiss.
     */
    public View.OnClickListener onUnlockClick;
    public View.OnClickListener onCloseClick;
    public View.OnClickListener onCancelClick;
    public OnApplyListener onApplyListener;

    public void setUnlockType(int type) {
        unlockType = type;
    }

    public void setOnUnlockClickListener(View.OnClickListener listener) {
        onUnlockClick = listener;
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        onCloseClick = listener;
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        onCancelClick = listener;
    }

    public void setOnApplyListener(OnApplyListener listener) {
        onApplyListener = listener;
    }

    /** The usual look: not cancelable by the back key. */
    public void applyDefaultStyle() {
        setCancelable(false);
    }

    public void setDismissOnTouchOutside(boolean dismiss) {
        dismissOnTouchOutside = dismiss;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(requireContext());
        title.setText(R.string.cutout_unlock_title);
        root.addView(title);
        root.addView(button(R.string.cutout_unlock, onUnlockClick));
        root.addView(button(R.string.cutout_cancel, onCancelClick));
        root.addView(button(R.string.cutout_close, onCloseClick));
        dialog.setContentView(root);
        // Uses the field's value at the moment the dialog is created.
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        return dialog;
    }

    /**
     * With a null listener the button still works and only dismisses the dialog.
     */
    private Button button(int text, View.OnClickListener listener) {
        Button button = new Button(requireContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            // dismissAllowingStateLoss lets a tap close the dialog even after the host saved its
            // state, where dismiss would throw.
            dismissAllowingStateLoss();
        });
        return button;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, e.g. on return from the paid page that unlock opened: a user
        // who has now paid gets onApply and the dialog closes.
        if (FeatureFlags.isPro()) {
            if (onApplyListener != null) {
                onApplyListener.onApply();
            }
            dismissAllowingStateLoss();
        }
    }
}
