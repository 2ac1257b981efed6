/*
 * Event listener for the splash ad loaded in MainActivity2. Every callback is empty, so all ad
 * events are ignored.
 */
package fenvolor;

import sdk.ads.core.listener.AdEventListener;
import sdk.ads.core.listener.AdResult;

public final class SplashAdListener implements AdEventListener {

    @Override
    public void onAdImpression() { }

    @Override
    public void onAdClicked() { }

    @Override
    public void onAdDismissed() { }

    @Override
    public void onAdError(AdResult result) {
    }
}
