package li.base.info;

/** The title and id of the item a panel edits. */
public class ItemInfo {
    public String id;
    public String title;
}
