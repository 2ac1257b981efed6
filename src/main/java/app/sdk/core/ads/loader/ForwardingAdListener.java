/*
 * Wraps the caller's listener around a loaded ad. Impressions and errors are first recorded
 * through AdManager.trackEvent as FULLSCREEN events and then forwarded; clicks and dismissals are
 * only forwarded. Each event is recorded under the requestId given at construction and the ad unit
 * that the loaded ad reports. LoadCallback installs this wrapper on every ad before the ad is
 * shown.
 */
package app.sdk.core.ads.loader;

import li.protect.strings.runtime.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import mediation.ads.api.callback.AdEventListener;
import mediation.ads.api.callback.AdResult;
import mediation.ads.api.callback.ad.LoadedAd;
import mediation.ads.api.event.ErrorEvent;
import mediation.ads.api.event.ImpressionEvent;
import mediation.ads.api.manager.AdManager;
import mediation.ads.api.manager.format.AdType;
import mediation.ads.api.manager.model.AdContent;

public final class ForwardingAdListener implements AdEventListener {
    public final LoadedAd<AdContent> loaded;
    public final AdEventListener delegate;
    public final String requestId;

    @Override
    public void onAdImpression() {
        // Tracking runs before the delegate is called, so the impression is recorded whatever the
        // delegate does.
        AdManager.INSTANCE.trackEvent(this.requestId, this.loaded.getAdUnitId(), AdType.FULLSCREEN, ImpressionEvent.INSTANCE);
        this.delegate.onAdImpression();
    }

    @Override
    public void onAdClicked() {
        this.delegate.onAdClicked();
    }

    @Override
    public void onAdDismissed() {
        this.delegate.onAdDismissed();
    }

    @Override
    public void onAdError(AdResult error) {
        Intrinsics.checkNotNullParameter(error, StringDecoder.decode(""));
        // The ErrorEvent carries error.toString().
        AdManager.INSTANCE.trackEvent(this.requestId, this.loaded.getAdUnitId(), AdType.FULLSCREEN, new ErrorEvent(error.toString()));
        this.delegate.onAdError(error);
    }

    public ForwardingAdListener(LoadedAd<AdContent> loaded, AdEventListener delegate, String requestId) {
        this.loaded = loaded;
        this.delegate = delegate;
        this.requestId = requestId;
    }
}
