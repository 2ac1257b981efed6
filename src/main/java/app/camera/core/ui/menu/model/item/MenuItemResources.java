package app.camera.core.ui.menu.model.item;

/**
 * One state of a menu item: its icon when on and when off.
 */
public class MenuItemResources {
    public final int activeIcon;
    public final int inactiveIcon;

    public MenuItemResources(int activeIcon, int inactiveIcon) {
        this.activeIcon = activeIcon;
        this.inactiveIcon = inactiveIcon;
    }

    public int getActiveIcon() {
        return activeIcon;
    }

    public int getInactiveIcon() {
        return inactiveIcon;
    }
}
