/* Stand-in for the ad SDK (outside ad service, not rebuilt): the listener types the app implements. */
package sdk.ads.core.listener;

/** Events of a shown ad. A failure comes as onAdError or onAdFailed, by the SDK version. */
public interface AdEventListener {
    void onAdImpression();

    void onAdClicked();

    void onAdDismissed();

    default void onAdError(AdResult result) {
    }

    default void onAdFailed(AdResult result) {
    }
}
