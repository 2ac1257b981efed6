/* Stand-in for the ad SDK (outside ad service, not rebuilt): the listener types the app implements. */
package sdk.ads.core.listener;

/** Events of a shown ad. */
public interface AdEventListener {
    void onAdImpression();

    void onAdClicked();

    void onAdDismissed();

    void onAdError(AdResult result);
}
