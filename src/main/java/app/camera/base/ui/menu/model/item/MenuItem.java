package app.camera.base.ui.menu.model.item;

import java.util.List;

/**
 * A camera menu item (see the top menu's MenuItem) under the side menu's names.
 */
public class MenuItem extends app.camera.core.ui.menu.model.item.MenuItem {
    public MenuItem(List<MenuItemResources> states, OnChangeListener listener) {
        super(List.copyOf(states), listener);
    }

    public boolean isActive() {
        return isChecked();
    }

    public List getStates() {
        return getIcons();
    }

    public int getStateIndex() {
        return getIconIndex();
    }
}
