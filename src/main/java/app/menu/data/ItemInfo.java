package app.menu.data;

/** A menu entry's id and title. */
public class ItemInfo {
    public int id;
    public String title;

    public ItemInfo(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
