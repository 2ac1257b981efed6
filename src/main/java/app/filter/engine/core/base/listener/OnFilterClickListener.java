/*
 * Callbacks for a filter list: a filter picked at an index, and a progress change for an index.
 */
package app.filter.engine.core.base.listener;

public interface OnFilterClickListener<T> {
    void onFilterClick(int index, T filter);

    void onProgressChanged(int index);
}
