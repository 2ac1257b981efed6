/*
 * Wraps one loaded CSJSplashAd as a presenter for a splash slot, reporting its events to the
 * listener that getListener returns. show registers an SDK listener, then posts a task that puts
 * the splash view into the container and starts a 4-second timeout. The listener forwards click,
 * skip, dismiss and impression events; the impression also removes the pending timeout. If the
 * timeout fires first, it reports a TIMEOUT error, clears the container and destroys the ad.
 * hideTask and timeoutContainer are set together by startTimeout and read by the callbacks and by
 * destroyAd.
 */
package app.ads.feed;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

import app.ads.mediation.core.AdError;
import app.ads.mediation.core.AdErrorType;
import app.ads.mediation.core.AdListener;
import app.ads.mediation.core.ErrorDetail;
import app.ads.mediation.core.base.BaseAdPresenter;
import app.ads.mediation.core.base.SplashListener;
import app.ads.mediation.core.log.AdLogger;
import app.ads.mediation.feed.config.AdSlot;
import app.ads.mediation.feed.util.AdFormat;
import app.ads.mediation.feed.util.AdUtils;

import li.protect.strings.runtime.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CsjSplashPresenter extends BaseAdPresenter<AdSlot> {
    /**
     * Every mediation query goes through this ad's getMediationManager, and each caller here
     * handles a null manager.
     */
    public final CSJSplashAd splashAd;
    /**
     * The timeout runnable posted by startTimeout; null before that and after destroyAd, and
     * callbacks remove it from the container so it cannot fire after an impression.
     */
    public Runnable hideTask;
    /**
     * The container holding the posted timeout, kept so destroyAd can remove it from the same
     * view's queue.
     */
    public ViewGroup timeoutContainer;

    public CsjSplashPresenter(CSJSplashAd splashAd, AdSlot slot) {
        super(slot);
        this.splashAd = splashAd;
    }

    @Override
    public void show(ViewGroup container) {
        // A new listener, with its own flags, is built for each show call, so the once-only guards
        // below apply per show.
        CSJSplashAd.SplashAdListener listener = new CSJSplashAd.SplashAdListener() {
            // Set when close type 1 is forwarded as a skip, not when a click happens.
            public final AtomicBoolean clicked = new AtomicBoolean(false);
            public final AtomicBoolean dismissed = new AtomicBoolean(false);

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                String tag = getLogTag();
                String message = getAdKey() + StringDecoder.decode("") + getEcpm() +
                        StringDecoder.decode("") + getMediationId() +
                        StringDecoder.decode("");
                MediationBaseManager manager = getSplashAd().getMediationManager();
                MediationAdEcpmInfo showEcpm;
                String ecpmText;
                // The manager and its show eCPM may each be null; then ecpmText stays null and
                // string concatenation logs it as the text null.
                if (manager != null && (showEcpm = manager.getShowEcpm()) != null) {
                    ecpmText = AdUtils.ecpmToString(showEcpm);
                } else {
                    ecpmText = null;
                }
                AdLogger.INSTANCE.log(tag, message + ecpmText + '.');
                // The click is recorded on the presenter before the outside listener hears of it.
                CsjSplashPresenter.recordClick(CsjSplashPresenter.this);
                AdListener clickListener = getListener();
                if (clickListener != null) {
                    clickListener.onAdClicked();
                }
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int type) {
                String tag = getLogTag();
                String message = getAdKey() + StringDecoder.decode("") + getEcpm() +
                        StringDecoder.decode("") + getMediationId() +
                        StringDecoder.decode("") + type + StringDecoder.decode("");
                MediationBaseManager manager = getSplashAd().getMediationManager();
                MediationAdEcpmInfo showEcpm;
                String ecpmText;
                if (manager != null && (showEcpm = manager.getShowEcpm()) != null) {
                    ecpmText = AdUtils.ecpmToString(showEcpm);
                } else {
                    ecpmText = null;
                }
                AdLogger.INSTANCE.log(tag, message + ecpmText + '.');
                if (type == 1) { // close type 1 is forwarded as a skip
                    // Lock plus flag make repeated type-1 closes forward onAdSkipped only once;
                    // later ones are just logged.
                    synchronized (clicked) {
                        if (clicked.get()) {
                            AdLogger.INSTANCE.log(StringDecoder.decode(""), getAdKey() + StringDecoder.decode(""));
                        } else {
                            clicked.compareAndSet(false, true);
                            AdLogger.INSTANCE.log(StringDecoder.decode(""), getAdKey() + StringDecoder.decode(""));
                            SplashListener skipListener = getListener();
                            if (skipListener != null) {
                                skipListener.onAdSkipped();
                            }
                        }
                    }
                }
                // The first close of any type forwards onAdDismissed and later ones only log and
                // return; a type-1 close therefore sends onAdSkipped and then onAdDismissed, in
                // that order.
                synchronized (dismissed) {
                    if (dismissed.get()) {
                        AdLogger.INSTANCE.log(StringDecoder.decode(""), getAdKey() + StringDecoder.decode(""));
                        return;
                    }
                    dismissed.compareAndSet(false, true);
                    AdLogger.INSTANCE.log(StringDecoder.decode(""), getAdKey() + StringDecoder.decode(""));
                    AdListener closeListener = getListener();
                    if (closeListener != null) {
                        closeListener.onAdDismissed();
                    }
                }
            }

            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                String tag = getLogTag();
                String message = getAdKey() + StringDecoder.decode("") + getEcpm() +
                        StringDecoder.decode("") + getMediationId() +
                        StringDecoder.decode("");
                MediationBaseManager manager = getSplashAd().getMediationManager();
                MediationAdEcpmInfo showEcpm;
                String ecpmText;
                if (manager != null && (showEcpm = manager.getShowEcpm()) != null) {
                    ecpmText = AdUtils.ecpmToString(showEcpm);
                } else {
                    ecpmText = null;
                }
                AdLogger.INSTANCE.log(tag, message + ecpmText + '.');
                // Once the ad has shown, the pending 4-second timeout is removed so it cannot fail
                // an ad that is already on screen.
                Runnable runnable = CsjSplashPresenter.getHideTask(CsjSplashPresenter.this);
                if (runnable != null) {
                    container.removeCallbacks(runnable);
                }
                CsjSplashPresenter.cancelTimeout(CsjSplashPresenter.this);
                AdListener impListener = getListener();
                if (impListener != null) {
                    impListener.onAdImpression();
                }
            }
        };

        // The listener is attached before the view is added, so it is in place for events raised
        // while the splash is displayed.
        splashAd.setSplashAdListener(listener);

        // Posting defers attaching to the container's message queue, so the timeout starts when
        // the view is added, not when show is called.
        container.post(() -> addSplashView(this, container));
    }

    @Override
    public String getMediationId() {
        MediationSplashManager manager = splashAd.getMediationManager();
        // Null when the ad has no mediation manager.
        return manager == null ? null : AdUtils.getSlotId(manager);
    }

    @Override
    public Double getEcpm() {
        MediationSplashManager manager = splashAd.getMediationManager();
        // Null when there is no manager; otherwise the price comes from AdUtils.
        return manager == null ? null : AdUtils.getEcpmPrice(manager);
    }

    // Fails the ad when it has not been shown within 4 seconds.
    public final void startTimeout(final ViewGroup container) {
        AdLogger.INSTANCE.log(getLogTag(), getAdKey() + StringDecoder.decode(""));
        Runnable timeout = new Runnable() {
            @Override
            public final void run() {
                // Order on timeout: record the error through handleResult, tell the listener
                // onAdFailed, empty the container, then destroyAd releases the SDK listener and
                // manager.
                AdLogger.logEvent(AdLogger.INSTANCE, getLogTag(), getAdKey() + StringDecoder.decode(""), null, 4, null);
                AdError err = new AdError(AdErrorType.TIMEOUT,
                        new ErrorDetail(null, StringDecoder.decode("")));
                CsjSplashPresenter.finishWith(CsjSplashPresenter.this, err);
                Runnable runnable = CsjSplashPresenter.getHideTask(CsjSplashPresenter.this);
                if (runnable != null) {
                    container.removeCallbacks(runnable);
                }
                AdListener present = getListener();
                if (present != null) {
                    present.onAdFailed(err);
                }
                container.removeAllViews();
                destroyAd();
            }
        };
        // The delay is 4000 ms; the runnable and its container are stored after posting so
        // callbacks and destroyAd can remove it.
        container.postDelayed(timeout, 4000L);
        this.hideTask = timeout;
        this.timeoutContainer = container;
    }

    @Override
    public boolean isAdReady() {
        MediationSplashManager manager = splashAd.getMediationManager();
        // Boolean.TRUE.equals turns a missing manager, mapped to null, into false.
        return Boolean.TRUE.equals(manager == null ? null : Boolean.valueOf(manager.isReady()));
    }

    @Override
    public void destroyAd() {
        AdLogger.logEvent(AdLogger.INSTANCE, getLogTag(), getAdKey() + StringDecoder.decode(""), null, 4, null);
        // The SDK listener is detached before the manager is destroyed.
        splashAd.setSplashAdListener(null);
        MediationSplashManager manager = splashAd.getMediationManager();
        if (manager != null) {
            manager.destroy();
        }
        // timeoutContainer is non-null here because startTimeout assigns it together with
        // hideTask.
        if (hideTask != null) {
            timeoutContainer.removeCallbacks(hideTask);
        }
        // Cleared so the impression and timeout paths find no runnable to remove afterwards.
        hideTask = null;
    }

    @Override
    public String getAdKey() {
        // The key joins the base key, a decoded separator and the slot id, so it differs per slot.
        return super.getAdKey() + StringDecoder.decode("") + getSlot().getId() + "";
    }

    @Override
    public int getAdType() {
        // The type comes from the SPLASH format constant, not from the loaded ad.
        return AdUtils.getAdTypeValue(AdFormat.SPLASH);
    }

    @Override
    public String getCodeId() {
        MediationSplashManager manager = splashAd.getMediationManager();
        // Null when there is no manager; otherwise the code id is looked up for the SPLASH format.
        return manager == null ? null : AdUtils.getCodeIdFor(manager, AdFormat.SPLASH);
    }

    public final CSJSplashAd getSplashAd(){
        return splashAd;
    }

    @Override
    public String getLogTag() {
        return StringDecoder.decode("");
    }

    /**
     * The splash view is detached from any earlier parent first, since an Android View can have
     * only one parent and addView throws IllegalStateException otherwise; the container is emptied
     * so the splash is its only child.
     */
    public static final void addSplashView(CsjSplashPresenter presenter, ViewGroup container) {
        View splashView = presenter.getSplashAd().getSplashView();
        AdUtils.detachFromParent(splashView);
        container.removeAllViews();
        container.addView(splashView);
        presenter.startTimeout(container);
    }

    /**
     * Static helpers give the anonymous listener and the timeout runnable access to presenter
     * methods; this one marks the ad as clicked.
     */
    public static final void recordClick(CsjSplashPresenter presenter) {
        presenter.markClicked();
    }

    /**
     * Marks the presenter cancelled; the queued runnable itself is removed separately by the
     * caller.
     */
    public static final void cancelTimeout(CsjSplashPresenter presenter) {
        presenter.markCancelled();
    }

    public static final Runnable getHideTask(CsjSplashPresenter presenter) {
        return presenter.hideTask;
    }

    /**
     * Passes the error to handleResult before the listener is notified.
     */
    public static final void finishWith(CsjSplashPresenter presenter, AdError err) {
        presenter.handleResult(err);
    }
}
