/*
 * Runs one ad load under an overall timer and a bounded number of retries. load reads the timeout
 * and retry limit from PreferenceStore and schedules a TimeoutTask on a Timer that is created when
 * first needed. It then starts the first AdManager load with a LoadCallback bound to this request.
 * The callback and TimeoutTask reach attemptCount, pendingRequest and the timer through the static
 * accessors: success or a final failure stops the timer, a retry replaces pendingRequest, and a
 * timeout cancels it.
 */
package app.sdk.core.ads.loader;

import li.protect.strings.runtime.StringDecoder;

import bolts.Task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import mediation.ads.api.callback.AdEventListener;
import mediation.ads.api.callback.LoadResultCallback;
import mediation.ads.api.callback.ad.LoadedAd;
import mediation.ads.api.callback.ad.Options;
import mediation.ads.api.callback.request.RequestHandle;
import mediation.ads.api.manager.AdManager;
import mediation.ads.api.manager.model.AdContent;
import mediation.storage.prefs.PreferenceStore;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

/** Handles loading ads with timeouts and retries. */
public final class AdLoadRequest {
    /**
     * Created by getTimer and set to null by cancelTimer; volatile so the unlocked null check in
     * getTimer sees writes made under the lock.
     */
    public volatile Timer timer;
    /**
     * Counts failures that had no fallback ad. The initial load and all its retries share this
     * count.
     */
    public final AtomicInteger attemptCount = new AtomicInteger(0);
    public static final String timeoutKey;

    public static final String retryKey;

    static {
        StringDecoder.decode("");
        timeoutKey = StringDecoder.decode("");
        retryKey = StringDecoder.decode("");
    }

    /**
     * Handle of the load in flight; each retry replaces it, so cancelRequest and TimeoutTask
     * cancel the current attempt.
     */
    public RequestHandle pendingRequest;

    public final void load(Object target, String placement, String adUnitId,
                                    String requestId, Long timeoutMs, Function0<? extends LoadedAd<AdContent>> action,
                                    AdEventListener listener, Options options) {
        Intrinsics.checkNotNullParameter(target, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(adUnitId, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(requestId, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(""));
        // Stored values are used only when they parse to a positive number.
        long timeoutMillis = 10L * 1000L;
        String timeoutValue = PreferenceStore.Companion.getString(timeoutKey, null);
        if (timeoutValue != null) {
            Long parsedTimeout = StringsKt.toLongOrNull(timeoutValue);
            if (parsedTimeout != null && parsedTimeout > 0L) {
                timeoutMillis = parsedTimeout;
            }
        }

        String retryValue = PreferenceStore.Companion.getString(retryKey, null);
        // LoadCallback increments the count before comparing it with this limit, so the default of
        // 3 allows up to four loads.
        int maxAttempts = 3;
        if (retryValue != null) {
            Integer parsedAttempts = StringsKt.toIntOrNull(retryValue);
            if (parsedAttempts != null && parsedAttempts > 0) {
                maxAttempts = parsedAttempts;
            }
        }

        // One timer covers the whole request, because retries do not schedule it again. With the
        // default 10000 ms, all attempts together get 10 s. The task moves to the UI thread before
        // TimeoutTask runs.
        this.getTimer().schedule(new TimerTask() {
            @Override
            public void run() {
                 Task.call(new TimeoutTask(AdLoadRequest.this, requestId, adUnitId, listener), Task.UI_THREAD_EXECUTOR);
            }

        }, timeoutMillis);
        // timeoutMs goes only to AdManager and is separate from the timer's timeoutMillis.
        this.pendingRequest = loadAd(target, placement, adUnitId, requestId, timeoutMs, true, new LoadCallback(options, requestId, listener, action, this, maxAttempts, adUnitId, target, placement, timeoutMs));
    }

    public final void cancelRequest() {
        RequestHandle request = this.pendingRequest;
        if (request != null) {
            request.cancel();
        }

        this.pendingRequest = null;
        this.cancelTimer();
    }

    /**
     * Timer.cancel drops tasks that are scheduled, but a task already running finishes. A
     * cancelled Timer rejects new schedules, so the field is set to null to let getTimer build a
     * new one.
     */
    public final void cancelTimer() {
        synchronized (this) {
            Timer current = this.timer;
            if (current != null) {
                current.cancel();

                current.purge();
            }

            this.timer = null;
        }
    }

    public final RequestHandle loadAd(Object target, String placement, String adUnitId,
                                     String requestId, Long timeoutMs, boolean retryOnError,
                                     LoadResultCallback<LoadedAd<AdContent>> listener) {
        // Mask 96 sets bits 5 and 6, so by the Kotlin default-argument rule the two null arguments
        // take their declared defaults. Success and failure are wrapped as function references
        // that forward to listener.onLoaded and listener.onLoadFailed.
        return AdManager.load$default(AdManager.INSTANCE, target, placement, adUnitId, requestId, timeoutMs, null, null, retryOnError, new LoadSuccessHandler(listener), new LoadErrorHandler(listener), 96, null);
    }

    /**
     * Static entry point that LoadCallback uses to start a retry on this request.
     */
    public static final RequestHandle startLoad(AdLoadRequest request, Object target, String placement, String adUnitId,
                                  String requestId, Long timeoutMs, boolean retryOnError, LoadResultCallback callback) {
        return request.loadAd(target, placement, adUnitId, requestId, timeoutMs, retryOnError, callback);
    }

    // Accessors used by the callback classes.
    public static final AtomicInteger getAttemptCount(AdLoadRequest request) {
        return request.attemptCount;
    }

    public static final RequestHandle getPendingRequest(AdLoadRequest request) {
        return request.pendingRequest;
    }

    public static final void stopTimer(AdLoadRequest request) {
        request.cancelTimer();
    }

    public static final void setPendingRequest(AdLoadRequest request, RequestHandle pending) {
        request.pendingRequest = pending;
    }

    public final Timer getTimer() {
        if (this.timer == null) {
            synchronized (this) {
                if (this.timer == null) {
                    String name = StringDecoder.decode("");
                    this.timer = new Timer(name + System.identityHashCode(this));
                }
            }
        }

        Timer current = this.timer;
        Intrinsics.checkNotNull(current);
        return current;
    }


}
