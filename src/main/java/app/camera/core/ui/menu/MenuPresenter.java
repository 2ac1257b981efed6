package app.camera.core.ui.menu;

import java.util.ArrayList;
import java.util.List;

import app.camera.core.ui.menu.model.item.MenuItem;

/**
 * The items of a camera menu, the one shown as current, the screen's primary action, and whether
 * the menu is open.
 */
public class MenuPresenter {
    public final List<MenuItem> items = new ArrayList<>();
    public MenuItem currentItem;
    public MenuItem primaryItem;
    public boolean expanded;

    public MenuPresenter(List<MenuItem> items, MenuItem currentItem, MenuItem primaryItem) {
        this.items.addAll(items);
        this.currentItem = currentItem;
        this.primaryItem = primaryItem;
    }

    public List<MenuItem> getItems() {
        return items;
    }

    public MenuItem getCurrentItem() {
        return currentItem;
    }

    public MenuItem getPrimaryItem() {
        return primaryItem;
    }

    public void onExpandedChanged(boolean expanded) {
        this.expanded = expanded;
    }
}
