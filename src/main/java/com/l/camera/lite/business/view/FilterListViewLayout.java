/*
 * Shows the preset filters in the shared row, naming the store's original filter with a string
 * resource. A tap first goes through the base selection logic; only when it actually selects the
 * filter is a second listener told, with an EffectDescriptor. That descriptor is the camera's
 * original effect for the original filter, or one built from the filter's id and name. The row can
 * also report empty or content state to a ReloadStateView and select a pending filter by id.
 */
package com.l.camera.lite.business.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

import app.filter.core.render.effect.model.CameraProvider;
import app.filter.core.render.effect.model.EffectDescriptor;
import app.filter.engine.core.base.preset.FilterItem;
import app.filter.engine.core.base.preset.FilterStore;
import cn.fenvolor.R;
import app.render.gl.effect.core.listener.FilterClickListener;
import fenvolor.LoadingStateView;
import fenvolor.ReloadStateView;

/**
 * The preset filters, the original first; it covers itself with its loading view while it loads them.
 * The camera's filter panel hears a picked filter as the capture screen's EffectDescriptor.
 */
public class FilterListViewLayout extends FilterRowLayout<FilterItem> {
    public enum Mode { CUT_EDIT, EDIT }

    public Mode mode;
    public LoadingStateView loadingView;
    public FilterClickListener<EffectDescriptor> effectClickListener;

    public FilterListViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void bindLoadingView(LoadingStateView view, String tag) {
        loadingView = view;
        // Loading is shown, the list is rebuilt and loading is dismissed in a single call on the
        // same thread, because reloadFilters reads the store synchronously.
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
        // The original filter is matched by identity against the store's instance, so only that
        // exact object gets the localized name.
        return filter == FilterStore.INSTANCE.getOriginalFilter() ? getContext().getString(R.string.studio_filter_original) : filter.name;
    }

    /** Back to the original filter. */
    public void resetState() {
        // If the store's original filter is not in the current list, setFilterSelected clears the
        // selection instead.
        setFilterSelected(FilterStore.INSTANCE.getOriginalFilter());
    }

    /**
     * This overloads the base setter with a listener type that receives EffectDescriptor; the base
     * listener, when set, is still told first in onItemClick.
     */
    public void setFilterClickListener(FilterClickListener<EffectDescriptor> listener) {
        this.effectClickListener = listener;
    }

    /** Lists the filters, the state view hidden when there are some, and selects the pending one. */
    public void loadFilters(ReloadStateView stateView, String pendingId) {
        reloadFilters();
        // An empty list sets the EMPTY state; any filters set CONTENT.
        stateView.setLayoutState(filters.isEmpty() ? ReloadStateView.LayoutState.EMPTY
                : ReloadStateView.LayoutState.CONTENT);
        // A null pendingId skips the search. Otherwise the id is compared as text, so a filter
        // with id 12 matches "12", and only the first match is tapped.
        for (int i = 0; pendingId != null && i < filters.size(); i++) {
            if (pendingId.equals(String.valueOf(filters.get(i).id))) {
                onItemClick(i, filters.get(i));
                break;
            }
        }
    }

    @Override
    public void onItemClick(int index, FilterItem filter) {
        super.onItemClick(index, filter);
        // The check on selected is true only if the base call selected this filter, so a paid
        // filter, which goes to the pay listener, sends no descriptor.
        if (effectClickListener != null && selected == filter) {
            // Filters other than the original get a new descriptor with their id and name, and the
            // remaining arguments are always the same fixed values.
            effectClickListener.onItemClick(index, filter == FilterStore.INSTANCE.getOriginalFilter()
                    ? CameraProvider.INSTANCE.getOriginalFilter()
                    : new EffectDescriptor(filter.id, filter.name, "", 0, 100, null, null));
        }
    }
}
