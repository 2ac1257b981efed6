package common.app.core.module.widget;

import androidx.fragment.app.DialogFragment;

/** Base of the app's dialog fragments. */
public class BaseDialogFragment extends DialogFragment {
}
