/*
 * Fragment base whose subclasses pick their layout in onPreCreate and may bind a presenter, which
 * is attached at once and detached when the fragment is destroyed.
 */
package app.base.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.common.lib.base.BaseActivity;

/** A fragment that shows the layout it names in onPreCreate and keeps its presenter bound while it lives. */
public class BaseFragment2 extends Fragment {
    private int layoutRes;
    private BaseActivity.Presenter presenter;

    public void onPreCreate(Bundle savedInstanceState) {
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void bindPresenter(BaseActivity.Presenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so a layout set here is in place by the time onCreateView
        // runs.
        onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout of 0, meaning none was set, yields no view.
        return layoutRes == 0 ? null : inflater.inflate(layoutRes, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A fragment never bound to a presenter has none to detach.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
