package common.filter.core.gpu.engine.filters;

import common.filter.core.gpu.engine.filters.base.GlFilter;

// Stand-in for the GPU filter engine (a GL renderer, not rebuilt): a preset filter and its id.
public class PresetFilter extends GlFilter {
    public final int id;

    public PresetFilter(int id) {
        this.id = id;
    }
}
