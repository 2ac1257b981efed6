/*
 * Base for editor panels: subclasses supply a layout id and bind their views in initViews, while
 * the presenter, panel info and analysis params are set on it from outside. release runs whenever
 * the view is destroyed. onHide, onBackPressed and getPeekHeight are defaults that subclasses may
 * override.
 */
package app.panel.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.analysis.core.data.params.AnalysisParams;
import app.panel.model.PanelInfo;

/** A bottom panel of the editor: inflates its layout, binds its views, and talks to its presenter. */
public abstract class BasePanelFragment<P> extends Fragment {
    public P presenter;
    public View rootView;
    public PanelInfo itemInfo;
    public AnalysisParams analysisParams;

    public abstract int getLayoutId();

    public abstract void initViews();

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is set before initViews runs, so subclasses can look their views up in it.
        rootView = inflater.inflate(getLayoutId(), container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called on every view teardown, which can happen more than once for one fragment
        // instance.
        release();
    }

    public void setItemInfo(PanelInfo itemInfo) {
        this.itemInfo = itemInfo;
    }

    public PanelInfo getOrderInfo() {
        return itemInfo;
    }

    public void setAnalysisParams(AnalysisParams analysisParams) {
        this.analysisParams = analysisParams;
    }

    public void release() {
    }

    public void onHide() {
    }

    /** Whether the panel handled the back key itself. */
    public boolean onBackPressed() {
        return false;
    }

    public int getPeekHeight(View root) {
        // By default the panel peeks at the root's full laid-out height.
        return root.getHeight();
    }
}
