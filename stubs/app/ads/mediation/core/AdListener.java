/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package app.ads.mediation.core;

/** Events of a shown ad. */
public interface AdListener {
    void onAdImpression();

    void onAdClicked();

    void onAdDismissed();

    void onAdFailed(AdError error);
}
