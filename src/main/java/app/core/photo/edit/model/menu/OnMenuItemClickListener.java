/*
 * ToolPanel calls this with the clicked tool's MenuItem when an entry button is pressed.
 */
package app.core.photo.edit.model.menu;

import app.menu.item.MenuItem;

public interface OnMenuItemClickListener {
    void onMenuItemClick(MenuItem item);
}
