package app.camera.core.ui.menu;

import app.camera.core.ui.menu.model.item.MenuItem;

/**
 * What a camera menu view is told by its presenter.
 */
public interface MenuCallback {
    void bindPresenter(MenuPresenter presenter);

    void collapse(MenuItem item);

    void onStateChanged(boolean visible);

    void onItemClick(MenuItem item);

    void onTintChanged(int tintColor);

    void onRefresh();

    void onDismiss();
}
