/*
 * Shows the running job's title, count and price through the import_loading format string. The
 * only way out is the close button, which dismisses the fragment and then runs onClosed. Values
 * are handed over through newInstance.
 */
package common.app.core.module.main.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fenvolor.R;
import common.app.core.module.widget.BaseDialogFragment;
import kotlin.jvm.functions.Function0;

/** Shows that an import job runs: its title, count and price; closing it runs onClosed. */
public final class LoadingDialog extends BaseDialogFragment {
    public static final Companion Companion = new Companion();
    public String title = "";
    public int count;
    public double amount;
    public Function0<?> onClosed;

    public static final class Companion {
        /**
         * Values are set on fields rather than in arguments, so a fragment re-created by the
         * system shows an empty title, zero count and zero price, with no onClosed.
         */
        public final LoadingDialog newInstance(String title, int count, double amount, Function0<?> onClosed) {
            LoadingDialog dialog = new LoadingDialog();
            dialog.title = title;
            dialog.count = count;
            dialog.amount = amount;
            dialog.onClosed = onClosed;
            return dialog;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Back presses and outside taps do not close the dialog, which leaves the close button as
        // the only exit that runs onClosed.
        setCancelable(false);
        View view = inflater.inflate(R.layout.import_loading_dialog, container, false);
        ((TextView) view.findViewById(R.id.tv_loading_title)).setText(
                getString(R.string.import_loading, title, count, amount));
        view.findViewById(R.id.btn_loading_close).setOnClickListener(v -> {
            // Uses the state-loss variant so closing still works after the host has saved its
            // state. The dismiss happens before the callback runs.
            dismissAllowingStateLoss();
            if (onClosed != null) {
                onClosed.invoke();
            }
        });
        return view;
    }
}
