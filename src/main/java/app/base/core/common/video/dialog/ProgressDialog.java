/*
 * A dialog fragment whose whole view is an indeterminate progress bar. Back presses and outside
 * touches don't close it, so code must dismiss it.
 */
package app.base.core.common.video.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

// A spinning progress while a video is saved; it can't be cancelled.
public class ProgressDialog extends DialogFragment {
    public static final Companion Companion = new Companion();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(false);
        return new ProgressBar(inflater.getContext());
    }

    public static final class Companion {
        /**
         * Returns a new instance with no arguments.
         */
        public final ProgressDialog newInstance() {
            return new ProgressDialog();
        }
    }
}
