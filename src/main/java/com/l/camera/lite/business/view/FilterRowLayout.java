/*
 * Shows a list of filters as one TextView per filter, in list order, and keeps one selected
 * filter. Subclasses supply the filters, decide which are paid and may rename them. A tap on a
 * paid filter only calls the pay listener; any other tap selects the filter, updates each view's
 * selected state and calls the click listener.
 */
package com.l.camera.lite.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.filter.engine.core.base.listener.OnFilterClickListener;
import app.filter.engine.core.base.listener.OnPayAdvanceClickListener;

/** A row of filters by name; a tap selects one (or asks for payment when it must be paid for first). */
public abstract class FilterRowLayout<T> extends LinearLayout {
    /**
     * Index i of this list always matches child view i after reloadFilters, which refreshSelection
     * depends on.
     */
    public final List<T> filters = new ArrayList<>();
    public OnFilterClickListener<T> filterClickListener;
    public OnPayAdvanceClickListener<T> payAdvanceClickListener;
    public T selected;

    public FilterRowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract List<T> loadFilters();

    protected abstract boolean isPaid(T filter);

    /**
     * The default is the filter's toString, or "null" for a null filter.
     */
    protected String nameOf(T filter) {
        return String.valueOf(filter);
    }

    public void setFilterClickListener(OnFilterClickListener<T> listener) {
        this.filterClickListener = listener;
    }

    public void setPayAdvanceClickListener(OnPayAdvanceClickListener<T> listener) {
        this.payAdvanceClickListener = listener;
    }

    /**
     * Filters, views and selection are rebuilt together; a selection that is missing from the new
     * list is dropped rather than kept pointing at a filter that is no longer shown.
     */
    public void reloadFilters() {
        filters.clear();
        filters.addAll(loadFilters());
        removeAllViews();
        for (int i = 0; i < filters.size(); i++) {
            T filter = filters.get(i);
            TextView item = new TextView(getContext());
            item.setText(nameOf(filter));
            item.setPadding(16, 16, 16, 16);
            // A final copy of the loop index is needed because the click lambda can only capture
            // effectively final variables.
            int index = i;
            item.setOnClickListener(v -> onItemClick(index, filter));
            addView(item);
        }
        // contains uses equals, so an equal but different object keeps the selection, yet
        // refreshSelection, which compares with ==, will not highlight any view for it.
        if (!filters.contains(selected)) {
            selected = null;
        }
        refreshSelection();
    }

    public void onItemClick(int index, T filter) {
        // Paid filters never change the selection, even when no pay listener is set.
        if (isPaid(filter)) {
            if (payAdvanceClickListener != null) {
                payAdvanceClickListener.onPayAdvanceClick(index, filter);
            }
            return;
        }
        selected = filter;
        refreshSelection();
        if (filterClickListener != null) {
            filterClickListener.onFilterClick(index, filter);
        }
    }

    @SuppressWarnings("unchecked")
    public void setFilterSelected(Object filter) {
        // Only an object the list contains, by equals, is kept; anything else, including null,
        // clears the selection.
        selected = filters.contains(filter) ? (T) filter : null;
        refreshSelection();
    }

    public T getSelected() {
        return selected;
    }

    public void clearSelection() {
        selected = null;
        refreshSelection();
    }

    public void refreshSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            // A child is selected only when its filter is the same object as selected; the size
            // check keeps extra children from reading past the list.
            getChildAt(i).setSelected(i < filters.size() && filters.get(i) == selected);
        }
    }
}
