package common.filter.core.gpu.engine.filters.base;

// Stand-in for the GPU filter engine (a GL renderer, not rebuilt): a filter that draws nothing.
public class GlFilter {
    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }
}
