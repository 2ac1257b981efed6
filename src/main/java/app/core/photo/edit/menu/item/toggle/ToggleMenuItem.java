package app.core.photo.edit.menu.item.toggle;

import app.menu.data.ItemInfo;
import app.menu.item.MenuItem;

/** A menu entry that is switched on and off by clicking it again. */
public class ToggleMenuItem extends MenuItem {
    public boolean on;

    public ToggleMenuItem(ItemInfo itemInfo, Object panel) {
        super(itemInfo, panel);
    }

    public void toggle() {
        on = !on;
    }
}
