package app.camera.base.ui.menu;

import app.camera.base.ui.menu.model.item.MenuItem;

/**
 * What a side or page menu view is told by its presenter.
 */
public interface MenuCallback {
    void bindPresenter(MenuPresenter presenter);

    void onItemDetached(MenuItem item);

    void onItemsChanged();

    void onMenuChanged(boolean closed);

    void setTintColor(int color);

    void show(MenuItem item);

    void hide();
}
