/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; just enough for the app's glue to run. */
package eiida.djdjdfjid.idoelf.fod.id;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Hash codes of the ads that are on screen. */
public final class ShowingAds {
    public static final Set<String> SHOWING = ConcurrentHashMap.newKeySet();

    private ShowingAds() {
    }

    /** Forgets a shown ad. */
    public static void remove(String adHashCode) {
        SHOWING.remove(adHashCode);
    }
}
