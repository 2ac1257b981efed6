/*
 * Dialog fragment that inflates the exit layout. The confirm button calls the optional action
 * listener, dismisses the dialog and finishes the host activity. The stay button only dismisses.
 * Instances come from the static factory.
 */
package app.common.core.module.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import cn.fenvolor.R;

/** The home screen's exit dialog: "exit" closes the app, "stay" closes the dialog. */
public final class ExitDialog extends DialogFragment {
    public static final Factory factory = new Factory();

    /**
     * Null until set, and only the exit button uses it.
     */
    private View.OnClickListener actionListener;

    public void setOnActionListener(View.OnClickListener listener) {
        this.actionListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.start_exit_dialog, container, false);
        // The listener runs first, while the fragment is still attached; requireActivity throws if
        // the fragment has been detached.
        view.findViewById(R.id.exit_confirm).setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onClick(v);
            }
            // dismissAllowingStateLoss avoids the exception that dismiss throws once the
            // activity's state has been saved.
            dismissAllowingStateLoss();
            requireActivity().finish();
        });
        view.findViewById(R.id.exit_stay).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }

    public static final class Factory {
        public ExitDialog newInstance() {
            return new ExitDialog();
        }
    }
}
