// Stand-in for the mediation SDK's ad event listener (outside ad service).
package mediation.sdk.ad.listener;

public interface AdEventListener {
    void onAdClicked();

    void onAdDismissed();

    void onAdImpression();

    void onAdFailed(AdResult result);
}
