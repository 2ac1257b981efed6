/* Stand-in for the ad platform SDK (outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package platform.ads.core.api.presenter;

import platform.ads.core.api.AdResult;

public interface SplashAdListener {
    void onAdShowFailed(AdResult error);

    void onAdDismissed();

    void onAdClicked();

    void onAdImpression();

    void onAdFinished();
}
