package sdk.ads.core.listener;

// Stand-in for the ad SDK's ad event callback (the ad SDK can't be had). A failure is
// reported as onAdFailed or onAdError, by the SDK version; both are optional to implement.
public interface AdEventListener {
    void onAdImpression();

    void onAdClicked();

    void onAdDismissed();

    default void onAdFailed(AdResult result) {
    }

    default void onAdError(AdResult result) {
    }
}
