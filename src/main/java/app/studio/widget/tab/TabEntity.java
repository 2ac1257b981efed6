package app.studio.widget.tab;

/** One tab of a tab bar: its title. */
public interface TabEntity {
    String getTabTitle();
}
