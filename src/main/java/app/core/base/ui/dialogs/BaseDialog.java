/*
 * Base dialog fragment whose subclass names the layout and can block closing through canDismiss.
 * onCreateDialog builds a Dialog whose cancel() does nothing while canDismiss() returns false.
 * That stops back presses and outside touches, but not direct dismiss calls. The optional listener
 * hears onCancel for cancels and onDismiss for every close, so a cancel reports both.
 */
package app.core.base.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

// A dialog fragment that shows the layout it names; while canDismiss() is false, back and
// outside touches leave it open. Its listener hears of cancel and dismiss.
public abstract class BaseDialog extends DialogFragment {
    /**
     * May be null; both callbacks check for null before calling it.
     */
    public DialogListener dialogListener;

    public abstract int getLayoutResId();

    public boolean canDismiss() {
        return true;
    }

    public void setDialogListener(DialogListener listener) {
        this.dialogListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The Dialog takes the fragment's own theme from getTheme().
        Dialog dialog = new Dialog(requireContext(), getTheme()) {
            @Override
            public void cancel() {
                // canDismiss is asked on every cancel, so a subclass can change its answer while
                // the dialog is open.
                if (canDismiss()) {
                    super.cancel();
                }
            }
        };
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (dialogListener != null) {
            dialogListener.onCancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dialogListener != null) {
            dialogListener.onDismiss();
        }
    }

    public void clearViewCache() {
    }

    public interface DialogListener {
        void onDismiss();

        void onCancel();

        /**
         * Static no-op forms of both callbacks, so an implementer can forward to them when it has
         * nothing to do.
         */
        final class DefaultImpls {
            private DefaultImpls() {
            }

            public static void onDismiss(DialogListener listener) {
            }

            public static void onCancel(DialogListener listener) {
            }
        }
    }
}
