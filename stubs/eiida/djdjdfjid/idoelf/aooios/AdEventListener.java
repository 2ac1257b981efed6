/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; just enough for the app's glue to run. */
package eiida.djdjdfjid.idoelf.aooios;

/** The caller's ad event listener. */
public interface AdEventListener {
    /** Impression. */
    void onAdImpression();

    void onAdClicked();

    void onAdDismissed();
}
