/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; just enough for the app's glue to run. */
package eiida.djdjdfjid.idoelf.aooios;

/** Events of a shown splash ad. */
public interface SplashAdEventListener {
    /** Impression. */
    void onAdImpression();

    void onAdClicked();

    void onAdSkip();

    void onAdTimeOver();
}
