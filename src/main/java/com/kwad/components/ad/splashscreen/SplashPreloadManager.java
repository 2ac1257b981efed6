package com.kwad.components.ad.splashscreen;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class SplashPreloadManager {
    public static final class PreLoadItem extends ResponseItem {
        public long cacheTime;
        public long expiredTime;
        public String preloadId;
    }
}
