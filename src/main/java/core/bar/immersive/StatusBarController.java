/*
 * Hides or shows the system bars of the window a fragment belongs to. Flags are gathered with
 * addFlag, and apply reads them once.
 */
package core.bar.immersive;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.EnumSet;

// Hides or shows the system bars of a fragment's window (its dialog's, or its activity's).
public final class StatusBarController {
    public final Fragment fragment;
    public final EnumSet<Flags> flags = EnumSet.noneOf(Flags.class);
    public boolean animated = true;

    private StatusBarController(Fragment fragment) {
        this.fragment = fragment;
    }

    public static StatusBarController of(Fragment fragment) {
        return new StatusBarController(fragment);
    }

    public StatusBarController addFlag(Flags flag) {
        flags.add(flag);
        return this;
    }

    public StatusBarController setAnimated(boolean animated) {
        this.animated = animated;
        return this;
    }

    public void apply() {
        // For a DialogFragment the dialog's own window is tried first. Before the dialog exists
        // this is null, and the activity's window is used instead.
        Window window = null;
        if (fragment instanceof DialogFragment) {
            Dialog dialog = ((DialogFragment) fragment).getDialog();
            window = dialog == null ? null : dialog.getWindow();
        }
        if (window == null && fragment.getActivity() != null) {
            window = fragment.getActivity().getWindow();
        }
        if (window == null) {
            return;
        }
        // WindowInsetsController is the platform API for showing and hiding system bars. If there
        // is no controller, apply gives up without changing anything.
        WindowInsetsController controller = window.getInsetsController();
        if (controller == null) {
            return;
        }
        int types = 0;
        // FLAG_HIDE_BAR wins over FLAG_HIDE_STATUS_BAR because it already covers the status bar.
        if (flags.contains(Flags.FLAG_HIDE_BAR)) {
            types = WindowInsets.Type.systemBars();
        } else if (flags.contains(Flags.FLAG_HIDE_STATUS_BAR)) {
            types = WindowInsets.Type.statusBars();
        }
        // Navigation bars are added on top of whichever choice was made above. For example,
        // HIDE_STATUS_BAR together with HIDE_NAVIGATION_BAR hides both.
        if (flags.contains(Flags.FLAG_HIDE_NAVIGATION_BAR)) {
            types |= WindowInsets.Type.navigationBars();
        }
        // Hiding takes priority. FLAG_SHOW_BAR only has an effect when no hide flag is set, so a
        // set holding both HIDE_STATUS_BAR and SHOW_BAR still just hides the status bar.
        if (types != 0) {
            controller.hide(types);
        } else if (flags.contains(Flags.FLAG_SHOW_BAR)) {
            controller.show(WindowInsets.Type.systemBars());
        }
    }
}
