package org.lorvaria.ssplib;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Holds the reward ads that are being shown, by the key that SspRewardActivity is given. */
public final class SspRewardAdCacheHelper {
    public static final SspRewardAdCacheHelper INSTANCE = new SspRewardAdCacheHelper();
    private final Map<String, SspRewardAd> ads = new HashMap<>();

    private SspRewardAdCacheHelper() {
    }

    public final String putAd(SspRewardAd ad) {
        String key = UUID.randomUUID().toString();
        ads.put(key, ad);
        return key;
    }

    public final SspRewardAd getAd(String key) {
        return ads.get(key);
    }
}
