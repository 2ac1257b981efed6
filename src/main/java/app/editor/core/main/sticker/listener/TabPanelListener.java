/*
 * Panel listener for height changes, scroll position, ratio and state, and tab selection.
 */
package app.editor.core.main.sticker.listener;

import app.base.view.PanelListener;
import app.editor.core.main.tab.TabItem;

public interface TabPanelListener extends PanelListener {
    void onHeightChanged(int height);

    void onPanelScrolled(int position, float ratio, int state);

    void onTabSelected(TabItem tab);
}
