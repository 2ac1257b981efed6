/*
 * Shows the user's custom filters in the shared filter row. It reads them from the filter store
 * when it is built, and sends paid ones to the pay listener instead of selecting them.
 */
package com.l.camera.lite.business.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import app.filter.engine.core.base.custom.CustomFilter;
import app.filter.engine.core.base.preset.FilterStore;

/** The user's own filters. */
public class CFilterListViewLayout extends FilterRowLayout<CustomFilter> {
    public CFilterListViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The row is rebuilt as soon as the view is created, so its items are there right after
        // inflation.
        reloadFilters();
    }

    @Override
    protected List<CustomFilter> loadFilters() {
        // Passes a copy of the store's list, which the base class then copies into its own filters
        // list.
        return new ArrayList<>(FilterStore.INSTANCE.getCustomFilters());
    }

    @Override
    protected boolean isPaid(CustomFilter filter) {
        return filter.paid;
    }
}
