package common.app.core.module.main.fragment;

import androidx.fragment.app.Fragment;

/** A page of the import screen; refresh shows the state anew. */
public class BaseContentFragment extends Fragment {
    public void refresh() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
