/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; just enough for the app's glue to run. */
package eiida.djdjdfjid.idoelf.aooios;

import eiida.djdjdfjid.idoelf.jjwfdsso.ijodfili_2;

/** The caller's reward video listener. */
public interface RewardVideoEventListener {
    /** Impression. */
    void onAdImpression();

    void onAdClicked();

    /** Reward granted. */
    void onRewarded(ijodfili_2 reward);

    void onAdDismissed();
}
