/*
 * Holds the filter panel's pending choice, either one preset or one custom filter but never both,
 * and a strength, and turns them into a FilterData on confirm. Both confirm and close clear the
 * pending choice, while filterData survives close.
 */
package app.studio.core.editor.ui.presenter;

import androidx.fragment.app.Fragment;

import app.filter.engine.core.base.custom.CustomFilter;
import app.filter.engine.core.base.preset.FilterItem;
import app.filter.engine.core.base.preset.FilterStore;
import app.studio.core.editor.bean.FilterData;

/**
 * The filter panel's logic: the filter being tried and its strength; confirm keeps them (the panel
 * opens on them next time), close drops them. A paid filter is asked for, not applied.
 */
public class FilterEditPresenter {
    public FilterData filterData;
    public FilterItem preset;
    public CustomFilter custom;
    /**
     * Strength from 0 to 1, set by updateProgress from a 0..100 value; 70 gives this starting 0.7.
     */
    public float intensity = 0.7f;
    public boolean shown;
    public boolean tracking;
    public boolean closed;
    public String payRequest;

    public void onShow() {
        shown = true;
        closed = false;
    }

    public FilterData getFilterData() {
        return filterData;
    }

    public void applyFilter(FilterItem item) {
        preset = item;
        custom = null;
    }

    public boolean applyCustomFilter(CustomFilter filter) {
        // A null or paid filter is refused and the previous choice stays.
        if (filter == null || filter.paid) {
            return false;
        }
        custom = filter;
        preset = null;
        return true;
    }

    public void updateProgress(int progress) {
        intensity = progress / 100f;
    }

    public void onStartTracking() {
        tracking = true;
    }

    public void onStopTracking() {
        tracking = false;
    }

    public void onPayAdvanceClick(int type, String id, Fragment from) {
        // Records the request as the type and id joined by a colon, so 2 and abc give 2:abc.
        payRequest = type + ":" + id;
    }

    public void confirm() {
        if (custom != null) {
            filterData = new FilterData(1, custom, intensity);
        } else if (preset != null && preset != FilterStore.INSTANCE.getOriginalFilter()) {
            filterData = new FilterData(0, preset, intensity);
        } else {
            filterData = null;
        }
        preset = null;
        custom = null;
    }

    public void close() {
        preset = null;
        custom = null;
        closed = true;
    }
}
