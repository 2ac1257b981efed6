/*
 * Shows the share link passed in its arguments. The positive button offers the link, as plain
 * text, to the apps the system chooser lists. The negative button only closes the dialog.
 */
package app.core.main.feature.complete.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import cn.fenvolor.R;
import li.protect.strings.runtime.StringDecoder;

/** The share dialog: shows the link it is given and hands it on to the apps that share text. */
public class FilterPresenter extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the fragment was created without arguments. A missing link
        // falls back to empty text, which is then shown and shared.
        String shareUrl = requireArguments().getString(StringDecoder.decode(""), "");
        return new AlertDialog.Builder(requireContext())
                .setMessage(shareUrl)
                .setPositiveButton(R.string.complete_share, (dialog, which) -> {
                    Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareUrl);
                    // A null chooser title leaves the system's default title in place.
                    startActivity(Intent.createChooser(send, null));
                })
                .setNegativeButton(R.string.result_exit_leave, null)
                .create();
    }
}
