// Stand-in for the mediation SDK's ad API (outside ad service, not rebuilt): what a shown ad tells.
package mediation.ads.api.callback;

public interface AdEventListener {
    void onAdImpression();

    void onAdClicked();

    void onAdDismissed();

    void onAdError(AdResult error);
}
