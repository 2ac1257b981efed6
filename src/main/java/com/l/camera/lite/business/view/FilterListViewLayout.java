package com.l.camera.lite.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.filter.core.render.effect.model.CameraProvider;
import app.filter.core.render.effect.model.EffectDescriptor;
import app.render.gl.effect.core.listener.FilterClickListener;
import cn.fenvolor.R;
import fenvolor.ReloadStateView;

/**
 * A row of filters, the original one first; a click selects a filter and hands it to the filter
 * click listener. A pending id selects that filter once the list is loaded.
 */
public class FilterListViewLayout extends LinearLayout {
    public enum Mode {
        CAMERA,
        EDIT
    }

    public final List<EffectDescriptor> filters = new ArrayList<>();
    public Mode mode = Mode.CAMERA;
    public int selected = -1;
    private FilterClickListener<EffectDescriptor> listener;

    public FilterListViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setFilterClickListener(FilterClickListener<EffectDescriptor> listener) {
        this.listener = listener;
    }

    /** Lists the filters; the state view shows while there are none. */
    public void loadFilters(ReloadStateView stateView, String pendingId) {
        filters.clear();
        removeAllViews();
        filters.add(CameraProvider.INSTANCE.getOriginalFilter());
        for (int i = 0; i < filters.size(); i++) {
            EffectDescriptor filter = filters.get(i);
            TextView cell = new TextView(getContext());
            cell.setText(filter == CameraProvider.INSTANCE.getOriginalFilter() ? getContext().getString(
                    R.string.filter_original) : filter.name);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(24, 24, 24, 24);
            int index = i;
            cell.setOnClickListener(v -> select(index));
            addView(cell);
        }
        stateView.setLayoutState(filters.isEmpty() ? ReloadStateView.LayoutState.EMPTY
                : ReloadStateView.LayoutState.CONTENT);
        if (pendingId != null) {
            for (int i = 0; i < filters.size(); i++) {
                if (pendingId.equals(String.valueOf(filters.get(i).filterId))) {
                    select(i);
                    break;
                }
            }
        }
    }

    private void select(int index) {
        clearSelection();
        selected = index;
        getChildAt(index).setSelected(true);
        if (listener != null) {
            listener.onItemClick(index, filters.get(index));
        }
    }

    public void clearSelection() {
        selected = -1;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }
}
