package app.sdk.core.ads.loader;

import app.sdk.core.ads.loader.cache.PlacementInfo;

/**
 * Exposes a placement's info, a retry limit and a ready flag.
 */
public interface AdSettings {
    PlacementInfo getPlacement();


    int getRetryLimit();

    boolean isReady();
}
