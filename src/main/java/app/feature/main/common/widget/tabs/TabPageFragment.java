/*
 * A fragment for one home tab page, created through Companion.newInstance and showing the
 * home_tab_page layout.
 */
package app.feature.main.common.widget.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.fenvolor.R;

/** A page of the home's tabs. */
public final class TabPageFragment extends Fragment {
    public static final Companion Companion = new Companion();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // False lets the fragment system attach the view itself; the container only supplies
        // layout params.
        return inflater.inflate(R.layout.home_tab_page, container, false);
    }

    public static final class Companion {
        public TabPageFragment newInstance() {
            return new TabPageFragment();
        }
    }
}
