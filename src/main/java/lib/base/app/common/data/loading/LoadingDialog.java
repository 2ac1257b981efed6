/*
 * A DialogFragment whose whole content is a ProgressBar created in code. It is set non-cancelable
 * whenever its view is created, so back presses and outside taps don't close it.
 */
package lib.base.app.common.data.loading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

/** A spinner shown while something loads; it can't be cancelled by the user. */
public final class LoadingDialog extends DialogFragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Returns a new dialog without arguments; nothing is passed to it.
         */
        public final LoadingDialog newInstance() {
            return new LoadingDialog();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(false);
        return new ProgressBar(inflater.getContext());
    }
}
