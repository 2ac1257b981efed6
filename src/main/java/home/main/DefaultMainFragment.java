/*
 * Fragment that inflates the home layout and puts a TabsFragment into its home_tabs container as a
 * child. StartupFragment's own view setup runs first.
 */
package home.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.feature.main.common.widget.tabs.TabsFragment;
import cn.fenvolor.R;
import splash.loader.StartupFragment;

/** The default home page: the start's home fragment with the home layout and its tabs. */
public final class DefaultMainFragment extends StartupFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a restore, the child fragment manager brings back the earlier TabsFragment itself,
        // so replacing again would rebuild it needlessly.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.home_tabs, new TabsFragment()).commit();
        }
    }
}
