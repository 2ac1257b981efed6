package app.filter.camera.core.feature.model;

/**
 * A video to preload: its address and how many bytes of it to fetch (0 or less: all of it).
 */
public final class PreloadItem {

    private final String url;
    private final long preloadLength;

    public PreloadItem(String url, long preloadLength) {
        this.url = url;
        this.preloadLength = preloadLength;
    }

    public String getUrl() {
        return url;
    }

    public long getPreloadLength() {
        return preloadLength;
    }
}
