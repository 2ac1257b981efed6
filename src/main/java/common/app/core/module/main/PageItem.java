package common.app.core.module.main;

/** A finished import on the server: where its result page is. */
public final class PageItem {
    public final String url;

    public PageItem(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return url;
    }
}
