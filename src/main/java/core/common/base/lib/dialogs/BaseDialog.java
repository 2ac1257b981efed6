/*
 * A base for dialog fragments whose subclass names a layout in getLayoutId. onCreateView inflates
 * that layout. Registered listeners are told of each cancel and each dismiss, after the framework
 * has handled the event.
 */
package core.common.base.lib.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

// A dialog fragment that shows the layout it names and tells its listeners of cancel and dismiss.
public abstract class BaseDialog extends DialogFragment {
    /**
     * Listeners are kept in the order they were added and stay registered for the life of the
     * fragment.
     */
    public final List<DismissListener> dismissListeners = new ArrayList<>();

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    public void addDismissListener(DismissListener listener) {
        dismissListeners.add(listener);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The framework's handling runs first, so the listeners see the dialog already cancelled.
        super.onCancel(dialog);
        // Loops over a copy, so a listener that adds or removes listeners while being called
        // cannot break the loop. A cancelled dialog is also dismissed, so listeners usually get
        // onCancel and then onDismiss.
        for (DismissListener listener : new ArrayList<>(dismissListeners)) {
            listener.onCancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Uses a copy for the same reason as in onCancel.
        for (DismissListener listener : new ArrayList<>(dismissListeners)) {
            listener.onDismiss();
        }
    }

    public void clearViewCache() {
    }

    public interface DismissListener {
        void onCancel();

        void onDismiss();

        /**
         * Empty no-op bodies for both callbacks, for callers that only need one of them.
         */
        final class DefaultImpls {
            private DefaultImpls() {
            }

            public static void onCancel(DismissListener listener) {
            }

            public static void onDismiss(DismissListener listener) {
            }
        }
    }
}
