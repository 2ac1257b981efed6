package app.core.main.feature.data.template;

/** A template of the completion feed: its title, its preview image and the address to get it from. */
public final class TemplateItem {
    public final String title;
    public final String imageUrl;
    public final String url;

    public TemplateItem(String title, String imageUrl, String url) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.url = url;
    }
}
