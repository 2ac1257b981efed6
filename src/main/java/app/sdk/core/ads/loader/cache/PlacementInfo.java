package app.sdk.core.ads.loader.cache;

/** A placement's key and its last known status. */
public final class PlacementInfo {
    public final String key;
    public final String status;

    public PlacementInfo(String key, String status) {
        this.key = key;
        this.status = status;
    }
}
