package app.menu.item;

import app.menu.data.ItemInfo;

/** A menu entry: what it is and the panel it opens. */
public class MenuItem {
    public final ItemInfo itemInfo;
    public Object panel;

    public MenuItem(ItemInfo itemInfo, Object panel) {
        this.itemInfo = itemInfo;
        this.panel = panel;
    }

    public ItemInfo getItemInfo() {
        return itemInfo;
    }

    public Object getPanel() {
        return panel;
    }
}
