/*
 * Callbacks from a tab bar: a new tab chosen, or the current one chosen again.
 */
package app.studio.widget.tab;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
