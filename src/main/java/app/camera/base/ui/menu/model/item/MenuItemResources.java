package app.camera.base.ui.menu.model.item;

/**
 * A menu item state under the side menu's names: its icons and its title.
 */
public class MenuItemResources extends app.camera.core.ui.menu.model.item.MenuItemResources {
    public final String title;

    public MenuItemResources(int activeIcon, int inactiveIcon, String title) {
        super(activeIcon, inactiveIcon);
        this.title = title;
    }

    public int getActiveIconRes() {
        return getActiveIcon();
    }

    public int getIconRes() {
        return getInactiveIcon();
    }

    public String getTitle() {
        return title;
    }
}
