package app.camera.base.ui.menu;

import java.util.List;

import app.camera.base.ui.menu.model.item.MenuItem;

/**
 * A camera menu's items (see the top menu's MenuPresenter) under the side menu's names; the close
 * item is the screen's primary action.
 */
public class MenuPresenter extends app.camera.core.ui.menu.MenuPresenter {
    public final List<MenuItem> menuItems;

    public MenuPresenter(List<MenuItem> items, MenuItem closeItem) {
        super(List.copyOf(items), null, closeItem);
        this.menuItems = items;
    }

    public MenuItem getCloseItem() {
        return (MenuItem) getPrimaryItem();
    }

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    public void setMenuOpened(boolean opened) {
        onExpandedChanged(opened);
    }
}
