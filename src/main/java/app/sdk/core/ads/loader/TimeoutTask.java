/*
 * Runs when an AdLoadRequest's timer fires; the timer task posts it to the UI thread through
 * Task.call. It cancels whichever load is pending, either the first or a retry, then tracks a
 * timeout event as FULLSCREEN. Last, it reports a TIMEOUT result to the caller's listener.
 */
package app.sdk.core.ads.loader;

import kotlin.Unit;

import mediation.ads.api.callback.AdEventListener;
import mediation.ads.api.callback.AdResult;
import mediation.ads.api.callback.ResultCode;
import mediation.ads.api.callback.request.RequestHandle;
import mediation.ads.api.manager.AdManager;
import mediation.ads.api.manager.format.AdType;

import java.util.concurrent.Callable;

public final class TimeoutTask<V> implements Callable {
    public final AdLoadRequest request;
    public final String requestId;
    public final String adUnitId;
    public final AdEventListener listener;

    @Override
    public Object call() {
        this.onTimeout();
        return Unit.INSTANCE;
    }

    public final void onTimeout() {
        RequestHandle pending = AdLoadRequest.getPendingRequest(this.request);
        if (pending != null) {
            pending.cancel();
        }

        AdManager.INSTANCE.trackEvent(this.requestId, this.adUnitId, AdType.FULLSCREEN, AdEvents.timeout());
        // Mask 2 in the AdResult constructor leaves the second argument at its default; the null
        // passed here only fills that slot.
        this.listener.onAdError(new AdResult(ResultCode.TIMEOUT, null, 2, null));
    }

    public TimeoutTask(AdLoadRequest request, String requestId, String adUnitId, AdEventListener listener) {
        this.request = request;
        this.requestId = requestId;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }
}
