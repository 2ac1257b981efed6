package app.camera.base.ui.menu;

import android.content.Context;

import app.camera.base.ui.menu.model.item.MenuItem;

/**
 * The open side menu's row of states (see the top menu's MenuItemAdapter).
 */
public class MenuItemAdapter extends app.camera.core.ui.menu.MenuItemAdapter {
    public MenuItemAdapter(Context context) {
        super(context);
    }

    public void setMenuClosed(boolean closed) {
        setExpanded(!closed);
    }

    public void setSelectedItem(MenuItem item) {
        setItem(item);
    }
}
