/*
 * Finds and dismisses every LoadingDialog fragment in an activity's support fragment manager.
 */
package common.app.core.module.main;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Closes the import's loading (order) dialog once its job has ended. */
public final class OrderDialogHelper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final void close(FragmentActivity activity) {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Only fragments added directly to the activity's manager are checked, not those
                // in child fragment managers. Dismissing allowing state loss avoids an exception
                // if the activity has already saved its state.
                if (fragment instanceof common.app.core.module.main.dialog.LoadingDialog) {
                    ((DialogFragment) fragment).dismissAllowingStateLoss();
                }
            }
        }
    }
}
