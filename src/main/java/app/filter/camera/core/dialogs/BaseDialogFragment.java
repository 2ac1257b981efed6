/*
 * Base for dialog fragments. Subclasses supply a layout id, which onCreateView inflates without
 * attaching it to the container. In onStart, once a dialog exists, it applies the outside-tap
 * rule. When getWidthRatio is above 0, it also sets the window width to that share of the screen
 * width, with the height wrapping the content.
 */
package app.filter.camera.core.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment that shows its layout; a width ratio above 0 sizes it to that share of the screen.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract int getLayoutId();

    public float getWidthRatio() {
        return 0f;
    }

    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    public void clearViewCache() {
    }

    public View inflateView(int layoutId) {
        // Inflated with no parent, so the root's layout_* attributes are dropped. requireContext
        // throws when the fragment is not attached.
        return LayoutInflater.from(requireContext()).inflate(layoutId, null, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            // There is no dialog when the fragment is used as an embedded view, so there is
            // nothing to size.
            return;
        }
        dialog.setCanceledOnTouchOutside(isCancelableOnTouchOutside());
        Window window = dialog.getWindow();
        if (window != null && getWidthRatio() > 0f) {
            // For example, a screen width of 1080 px with ratio 0.8 gives 864 px, truncated toward
            // zero.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * getWidthRatio());
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
