package app.base.core.common.model;

/** A home banner: its picture and the link it opens. */
public class BannerItem {
    public final String title;
    public final String image;
    public final String link;

    public BannerItem(String title, String image, String link) {
        this.title = title;
        this.image = image;
        this.link = link;
    }
}
