/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; just enough for the app's glue to run. */
package eiida.djdjdfjid.idoelf.fod.id;

import android.view.ViewGroup;

import eiida.djdjdfjid.idoelf.aooios.AdEventListener;
import eiida.djdjdfjid.idoelf.aooios.RewardVideoEventListener;

/** A loaded ad with the caller's listeners, waiting to be shown by the in-app activity. */
public final class idoelf {
    public SplashAd ief;
    public final AdEventListener eventListener;
    public final RewardVideoEventListener rewardListener;

    public idoelf(SplashAd ad, AdEventListener eventListener, RewardVideoEventListener rewardListener) {
        this.ief = ad;
        this.eventListener = eventListener;
        this.rewardListener = rewardListener;
    }

    public AdEventListener ief() {
        return eventListener;
    }

    public RewardVideoEventListener idoelf() {
        return rewardListener;
    }

    public void show(ViewGroup container) {
        ief.show(container);
    }

    public void destroy() {
        if (ief != null) {
            ief.destroy();
            ief = null;
        }
    }
}
