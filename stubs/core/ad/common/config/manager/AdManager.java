// Stand-in for the ad mediation's interstitial manager (outside ad service, not rebuilt): no network;
// a preloaded ad is ready at once unless no-fill is set (here or in ads.standin.AdStandIn), and
// showing one consumes it.
package core.ad.common.config.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class AdManager {
    public static final AdManager Companion = new AdManager();

    private boolean ready;
    private boolean noFill;
    private final List<String> shown = new ArrayList<>();

    /** A test may switch the stand-in to answer with no fill. */
    public void setNoFill(boolean noFill) {
        this.noFill = noFill;
    }

    public void preloadAd(Activity activity) {
        ready = !noFill && ads.standin.AdStandIn.fill;
    }

    public boolean isAdReady() {
        return ready;
    }

    /** Shows the ready ad for the given action; returns false when none is ready. */
    public boolean showAd(Activity activity, String action) {
        if (!ready) {
            return false;
        }
        ready = false;
        shown.add(action);
        return true;
    }

    public List<String> getShown() {
        return shown;
    }
}
