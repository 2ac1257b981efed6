/*
 * Shows a one-button AlertDialog with the import_voucher message.
 */
package common.app.core.module.main.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import cn.fenvolor.R;

/** Offers the user a voucher for the import. */
public final class VoucherDialog extends DialogFragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final VoucherDialog newInstance() {
            return new VoucherDialog();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.import_voucher)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
