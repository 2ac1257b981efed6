package app.base.core.common.model;

/** A home popup: its picture and the link it opens. */
public class PopupItem {
    public final String title;
    public final String image;
    public final String link;

    public PopupItem(String title, String image, String link) {
        this.title = title;
        this.image = image;
        this.link = link;
    }
}
