package app.editor.core.main.tab;

/** A tab of the sticker panel: its id and title. */
public class TabItem {
    public int id;
    public String title;
}
