package app.photo.studio.base;

import androidx.fragment.app.Fragment;

/** A page that lets go of what it holds (onRelease) when it is destroyed. */
public class BaseFragment extends Fragment {

    public void onRelease() {
    }

    public final boolean isViewActive() {
        return isAdded() && getView() != null;
    }

    @Override
    public void onDestroy() {
        onRelease();
        super.onDestroy();
    }
}
