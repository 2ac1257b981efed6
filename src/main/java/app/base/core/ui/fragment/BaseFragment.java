package app.base.core.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the home's content fragments: onCreateContent picks the layout (setContentLayout),
 * initViews fills it once the view exists.
 */
public class BaseFragment extends Fragment {
    private int contentLayout;

    public void onCreateContent(Bundle savedInstanceState) {
    }

    public final void setContentLayout(int layoutRes) {
        this.contentLayout = layoutRes;
    }

    public void initViews() {
    }

    public void clearFindViewByIdCache() {
    }

    /** The child page already made for this pager position (after a restore), else the new one. */
    public final Fragment obtainFragment(int position, String pagerId, Fragment created) {
        Fragment existing = getChildFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + position);
        return existing != null ? existing : created;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateContent(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return contentLayout == 0 ? null : inflater.inflate(contentLayout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }
}
