/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; just enough for the app's glue to run. */
package eiida.djdjdfjid.idoelf.fod.id;

import android.view.ViewGroup;

import eiida.djdjdfjid.idoelf.aooios.AdEventListener;
import eiida.djdjdfjid.idoelf.aooios.RewardVideoEventListener;

/** A loaded ad with the caller's listeners, waiting to be shown by the in-app activity. */
public final class BaseStaticaAdsWrapper {
    public SplashAd ad;
    public final AdEventListener eventListener;
    public final RewardVideoEventListener rewardListener;

    public BaseStaticaAdsWrapper(SplashAd ad, AdEventListener eventListener, RewardVideoEventListener rewardListener) {
        this.ad = ad;
        this.eventListener = eventListener;
        this.rewardListener = rewardListener;
    }

    public AdEventListener getEventListener() {
        return eventListener;
    }

    public RewardVideoEventListener getRewardVideoEventListener() {
        return rewardListener;
    }

    public void show(ViewGroup container) {
        ad.show(container);
    }

    public void destroy() {
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }
}
