/*
 * Holds the filter catalogue as a single instance. getFilters builds the preset list on its first
 * call and returns that same list on later calls, so later changes to the string array or context
 * are not picked up. Custom filters are kept in a separate list in the order they were added.
 */
package app.filter.engine.core.base.preset;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.filter.engine.core.base.custom.CustomFilter;
import cn.fenvolor.R;

/** The filters on offer: the original (no filter) first, then the presets named in R.array.studio_filters, and the user's own. */
public final class FilterStore {
    public static final FilterStore INSTANCE = new FilterStore();
    public final FilterItem originalFilter = new FilterItem(0, "", false);
    public final List<CustomFilter> customFilters = new ArrayList<>();

    private FilterStore() {
    }

    public FilterItem getOriginalFilter() {
        return originalFilter;
    }

    public List<FilterItem> presets;

    public List<FilterItem> getFilters(Context context) {
        if (presets == null) {
            presets = new ArrayList<>();
            presets.add(originalFilter);
            String[] names = context.getResources().getStringArray(R.array.studio_filters);
            // Ids follow array order after the original's 0, so names[0] gets id 1 and names[2]
            // gets id 3; none are marked paid.
            for (int i = 0; i < names.length; i++) {
                presets.add(new FilterItem(i + 1, names[i], false));
            }
        }
        return presets;
    }

    public List<CustomFilter> getCustomFilters() {
        return customFilters;
    }

    public void addCustomFilter(CustomFilter filter) {
        customFilters.add(filter);
    }
}
