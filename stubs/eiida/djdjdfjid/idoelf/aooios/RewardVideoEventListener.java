/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; just enough for the app's glue to run. */
package eiida.djdjdfjid.idoelf.aooios;

import eiida.djdjdfjid.idoelf.jjwfdsso.RewardItem;

/** The caller's reward video listener. */
public interface RewardVideoEventListener {
    /** Impression. */
    void onAdImpression();

    void onAdClicked();

    /** Reward granted. */
    void onRewarded(RewardItem reward);

    void onAdDismissed();
}
