package com.l.camera.lite.business.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

import app.filter.engine.core.base.preset.FilterItem;
import app.filter.engine.core.base.preset.FilterStore;
import cn.fenvolor.R;
import fenvolor.LoadingStateView;

/** The preset filters, the original first; it covers itself with its loading view while it loads them. */
public class FilterListViewLayout extends FilterRowLayout<FilterItem> {
    public enum Mode { CUT_EDIT }

    public Mode mode;
    public LoadingStateView loadingView;

    public FilterListViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void bindLoadingView(LoadingStateView view, String tag) {
        loadingView = view;
        view.showLoading(R.string.studio_filter_loading);
        reloadFilters();
        view.dismiss();
    }

    @Override
    protected List<FilterItem> loadFilters() {
        return FilterStore.INSTANCE.getFilters(getContext());
    }

    @Override
    protected boolean isPaid(FilterItem filter) {
        return filter.paid;
    }

    @Override
    protected String nameOf(FilterItem filter) {
        return filter == FilterStore.INSTANCE.getOriginalFilter() ? getContext().getString(R.string.studio_filter_original) : filter.name;
    }

    /** Back to the original filter. */
    public void resetState() {
        setFilterSelected(FilterStore.INSTANCE.getOriginalFilter());
    }
}
