package common.filter.core.gpu.engine.filters;

import android.content.Context;

// Stand-in for the GPU filter engine (a GL renderer, not rebuilt): only the default preset (0).
public final class FilterRepository {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private final PresetFilter defaultFilter = new PresetFilter(0);

        public final PresetFilter getDefaultFilter() {
            return defaultFilter;
        }

        public final PresetFilter findFilter(Context context, int id) {
            return id == defaultFilter.id ? defaultFilter : null;
        }
    }
}
