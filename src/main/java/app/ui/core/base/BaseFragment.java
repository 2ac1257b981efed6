/*
 * Gives each page a bare FrameLayout root, created in onCreateView before onCreateContent runs, so
 * a page can add its layout there. It also calls onShown on every resume.
 */
package app.ui.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/** The camera pages' base: the page builds its content in onCreateContent; back goes to onBackKey first. */
public abstract class BaseFragment extends Fragment {
    private FrameLayout root;
    private View contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new FrameLayout(inflater.getContext());
        onCreateContent(savedInstanceState);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        onShown();
    }

    public void onCreateContent(Bundle savedInstanceState) {
    }

    public final void setContentLayout(int layoutId) {
        // Inflated against root for its layout params but added by hand; after this,
        // getContentView returns it instead of root.
        contentView = LayoutInflater.from(requireContext()).inflate(layoutId, root, false);
        root.addView(contentView);
    }

    public final View getContentView() {
        return contentView != null ? contentView : root;
    }

    public final View findView(int id) {
        // Returns null until onCreateView has made the root.
        return root == null ? null : root.findViewById(id);
    }

    /** True when the page took the back press itself. */
    public boolean onBackKey() {
        // Returns false by default, letting the back press go on.
        return false;
    }

    public void onShown() {
    }
}
