/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; just enough for the app's glue to run. */
package eiida.djdjdfjid.idoelf.fod.id;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Loaded ads waiting for the in-app activity, by placement id. */
public final class AdsWrapperCache {
    public static final Map<String, BaseStaticaAdsWrapper> WRAPPERS = new ConcurrentHashMap<>();

    private AdsWrapperCache() {
    }

    public static void put(String placementId, BaseStaticaAdsWrapper wrapper) {
        WRAPPERS.put(placementId, wrapper);
    }

    /** The ad waiting for this placement, or null. */
    public static BaseStaticaAdsWrapper get(String placementId) {
        return WRAPPERS.get(placementId);
    }

    /** Drops the ad whose hash code is given. */
    public static void removeByHashCode(String adHashCode) {
        Iterator<BaseStaticaAdsWrapper> it = WRAPPERS.values().iterator();
        while (it.hasNext()) {
            BaseStaticaAdsWrapper wrapper = it.next();
            if (wrapper.ad == null || adHashCode.equals("" + wrapper.ad.hashCode())) {
                it.remove();
            }
        }
    }
}
