/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; just enough for the app's glue to run. */
package eiida.djdjdfjid.idoelf.aooios;

import eiida.djdjdfjid.idoelf.jjwfdsso.ijodfili_2;

/** The caller's reward video listener. */
public interface efiwdid_2 {
    /** Impression. */
    void idjiwls();

    void onAdClicked();

    /** Reward granted. */
    void efooe(ijodfili_2 reward);

    void onAdDismissed();
}
