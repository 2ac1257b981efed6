/*
 * Receives the result of each AdManager load attempt for one AdLoadRequest. A success stops the
 * shared timer and shows the ad. A failure first tries the optional fallback action. If the
 * fallback gives no ad, the callback either starts a retry through the request or, once the shared
 * attempt count passes maxAttempts, reports the error. The fields keep the original load arguments
 * so that a retry can repeat them.
 */
package app.sdk.core.ads.loader;

import li.protect.strings.runtime.StringDecoder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import mediation.ads.api.callback.AdEventListener;
import mediation.ads.api.callback.AdResult;
import mediation.ads.api.callback.LoadResultCallback;
import mediation.ads.api.callback.ad.LoadedAd;
import mediation.ads.api.callback.ad.Options;
import mediation.ads.api.manager.AdManager;
import mediation.ads.api.manager.format.AdType;
import mediation.ads.api.manager.model.AdContent;

public final class LoadCallback implements LoadResultCallback<LoadedAd<AdContent>> {
    public final Options options;
    public final String requestId;
    public final AdEventListener listener;
    public final Function0<LoadedAd<AdContent>> action;
    public final AdLoadRequest request;
    public final int maxAttempts;
    public final String adUnitId;
    public final Object target;
    public final String placement;
    public final Long timeoutMs;

    @Override
    public void onLoaded(LoadedAd<AdContent> loaded) {
        Intrinsics.checkNotNullParameter(loaded, StringDecoder.decode(""));
        // Stopping the timer first discards a TimeoutTask that has not started, so the listener
        // gets no timeout after the ad is shown.
        AdLoadRequest.stopTimer(this.request);
        this.handleLoaded(loaded);
    }

    @Override
    public void onLoadFailed(AdResult error) {
        Intrinsics.checkNotNullParameter(error, StringDecoder.decode(""));
        // The fallback is tried on every failure, before attempts are counted. A non-null result
        // is shown at once and uses no attempt.
        Function0<LoadedAd<AdContent>> fallbackAction = this.action;
        LoadedAd<AdContent> fallback;
        if (fallbackAction != null) {
            fallback = fallbackAction.invoke();
        } else {
            fallback = null;
        }


        if (fallback == null) {
            // With maxAttempts 3, the count reads 1, 2 and 3 on the first three failures, which
            // retry. It reads 4 on the fourth, which stops the timer, tracks loadFailed and passes
            // that failure's error to the listener.
            if (AdLoadRequest.getAttemptCount(this.request).incrementAndGet() > this.maxAttempts) {
                AdLoadRequest.stopTimer(this.request);
                AdManager.INSTANCE.trackEvent(this.requestId, this.adUnitId, AdType.FULLSCREEN, AdEvents.loadFailed());
                this.listener.onAdError(error);
            } else {
                // Passing this reuses the same callback for the retry, so the counter and fallback
                // stay the same; the timer keeps running across the retry.
                AdLoadRequest.setPendingRequest(request, AdLoadRequest.startLoad(this.request, this.target, this.placement, this.adUnitId, this.requestId, this.timeoutMs, true, this));
            }
        } else {
            AdLoadRequest.stopTimer(this.request);
            this.handleLoaded(fallback);
        }
    }

    public final void handleLoaded(LoadedAd<AdContent> loaded) {
        Intrinsics.checkNotNullParameter(loaded, StringDecoder.decode(""));
        // The forwarding listener is set before show, so events raised while the ad is showing are
        // tracked and forwarded.
        loaded.setAdEventListener(new ForwardingAdListener(loaded, this.listener, this.requestId));
        loaded.show(this.options, this.requestId);
    }

    public LoadCallback(Options options, String requestId, AdEventListener listener,
                        Function0<? extends LoadedAd<AdContent>> action, AdLoadRequest request, int maxAttempts,
                        String adUnitId, Object target, String placement, Long timeoutMs) {
        this.options = options;
        this.requestId = requestId;
        this.listener = listener;
        // Unchecked cast that only narrows the wildcard type.
        this.action = (Function0<LoadedAd<AdContent>>) (Function0) action;
        this.request = request;
        this.maxAttempts = maxAttempts;
        this.adUnitId = adUnitId;
        this.target = target;
        this.placement = placement;
        this.timeoutMs = timeoutMs;
    }
}
