/*
 * Keeps a result page's display state as plain fields that callers set one by one; resetState puts
 * every field back at once.
 */
package app.core.main.ui.dialog;

import java.util.ArrayList;
import java.util.List;

import app.core.main.ui.dialog.entry.FileEntry;

/** What a result page shows: its entries, the selected one, and whether it is empty, enabled and flagged. */
public final class PageState {
    public boolean empty;
    public boolean enabled;
    public boolean flag;
    public String selected;
    /**
     * Owned by this object: showItems copies the given entries in, so later changes to the
     * caller's list don't reach it.
     */
    public final List<FileEntry> items = new ArrayList<>();

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void selectItem(String path) {
        this.selected = path;
    }

    public void showItems(List<FileEntry> items) {
        // Clearing first makes showItems replace the shown entries rather than append to them.
        this.items.clear();
        this.items.addAll(items);
    }

    public void clearItems() {
        items.clear();
    }

    /**
     * The same values a new instance starts with: false flags, no selection, no entries.
     */
    public void resetState() {
        empty = false;
        enabled = false;
        flag = false;
        selected = null;
        items.clear();
    }
}
