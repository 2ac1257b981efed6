/*
 * Shows the import guide as an AlertDialog with an OK button.
 */
package common.app.core.module.main.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import cn.fenvolor.R;
import kotlin.jvm.functions.Function0;

/** The import guide: a message with an OK button that runs the confirm action. */
public final class ConfirmDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion();
    /**
     * Set through setOnConfirm, not stored in the fragment's arguments. After the fragment is
     * re-created by the system it is null, and OK then only closes the dialog.
     */
    private Function0<?> onConfirm;

    public static final class Companion {
        public final ConfirmDialogFragment newInstance() {
            return new ConfirmDialogFragment();
        }
    }

    public final void setOnConfirm(Function0<?> onConfirm) {
        this.onConfirm = onConfirm;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.import_guide)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onConfirm != null) {
                        onConfirm.invoke();
                    }
                })
                .create();
    }
}
