package app.studio.widget.tabitem;

import app.studio.widget.tab.TabEntity;

/** A tab with an id, a title and its selected and unselected icons (0: none). */
public class TabItem implements TabEntity {
    public final int id;
    public final String title;
    public final int selectedIcon;
    public final int unselectedIcon;

    public TabItem(int id, String title, int selectedIcon, int unselectedIcon) {
        this.id = id;
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
