package app.ui.core.camera.loading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

/** The loading wheel over a page while its picture is prepared; hide() takes it away. */
public class LoadingFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new ProgressBar(inflater.getContext());
    }

    public void hide() {
        getParentFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
    }
}
