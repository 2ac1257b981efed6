/*
 * Drives the splash ad lifecycle for one loader instance through a single AdState field. showAd
 * resolves the ids and style for the placement, sets the state to Loaded and asks AdManager to
 * load; LoadedCallback and FailedCallback then move the state to Pending or Failed. load sets the
 * state to Shown, attaches a listener that reports events, and shows the presenter. destroy sets a
 * flag that makes later showAd calls return early and releases any handle still held in Loaded,
 * while FIRST and COLD share the cold configuration and report key.
 */
package splash.loader;

import android.view.ViewGroup;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import platform.ads.core.api.AdResult;
import platform.ads.core.api.presenter.AdPresenter;
import platform.ads.core.api.presenter.SplashAdListener;
import platform.ads.core.manager.AdHandle;
import platform.ads.core.manager.AdManager;
import platform.ads.core.manager.slot.ImageSplashStyle;
import platform.ads.core.manager.slot.SplashAdSlot;
import platform.ads.core.manager.slot.SplashAdStyle;
import platform.ads.core.manager.slot.TemplateSplashStyle;
import platform.ads.core.manager.slot.VideoSplashStyle;
import platform.ads.core.manager.type.AdType;
import platform.ads.core.result.ShowFailure;
import platform.ads.core.result.ShowSuccess;

import li.protect.strings.runtime.StringDecoder;
import app.base.common.util.ads.AdReportResults;
import app.base.common.util.ads.SplashAdConfig;
import app.base.common.util.track.EventTracker;
import app.launch.splash.ad.model.SplashType;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Default [AdLoader] for splash ads. Keeps the current ad state.
 */
public final class SplashAdLoader implements AdLoader {
    /**
     * Stateless resolver for unit and placement ids, shared by all loaders.
     */
    public static final AdUnitIds adUnitIds;

    /**
     * Current lifecycle step: Unset, Loaded while a request is outstanding, Pending after success,
     * Failed, ErrorState when no placement id exists, or Shown once load runs.
     */
    public AdState state = Unset.INSTANCE;

    /**
     * The lock serialises reads and writes of destroyed between showAd and destroy. Once set,
     * destroyed is never cleared, so the loader cannot be reused.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public final AtomicBoolean destroyed = new AtomicBoolean(false);

    static {
        StringDecoder.decode("");
        adUnitIds = new AdUnitIds((DefaultConstructorMarker) null);
    }

    @Override
    public long getCacheDuration(SplashType placement) {
        // FIRST and COLD return the cold-splash cache duration and HOT the hot one; any other
        // placement throws NoWhenBranchMatchedException.
        switch (placement) {
            case FIRST:
            case COLD:
                return SplashAdConfig.coldSplash.getCacheDuration();
            case HOT:
                return SplashAdConfig.hotSplash.getCacheDuration();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void load(SplashType placement, final ViewGroup container,
            final AdPresenter<SplashAdSlot> splashAd,
            final Function0<Unit> onShown) {
        // The state becomes Shown before the listener is attached, so a later destroy finds no
        // Loaded handle to release.
        state = Shown.INSTANCE;
        splashAd.setListener(new SplashAdListener() {
            // Ensures onShown runs at most once, whichever of show-failed, dismissed or finished
            // arrives first; clicks and impressions never trigger it.
            public boolean done;

            // Reports a show failure with the error text and logs an event before handing control
            // back to the caller.
            @Override
            public void onAdShowFailed(AdResult errorReason) {
                AdManager.INSTANCE.report(typeKey(placement), splashAd.getSlotId(), AdType.SPLASH,
                        new ShowFailure(errorReason.toString()));
                SplashAdLoader.reportEvent(SplashAdLoader.this, StringDecoder.decode(""), 1, StringDecoder.decode(""));
                if (!done) {
                    onShown.invoke();
                    done = true;
                }
            }

            @Override
            public void onAdDismissed() {
                SplashAdLoader.reportEvent(SplashAdLoader.this, StringDecoder.decode(""), 1, StringDecoder.decode(""));
                if (!done) {
                    onShown.invoke();
                    done = true;
                }
            }

            @Override
            public void onAdClicked() {
                SplashAdLoader.reportEvent(SplashAdLoader.this, StringDecoder.decode(""), 1, StringDecoder.decode(""));
            }

            // The show success is reported to AdManager at impression time, alongside the
            // impression log.
            @Override
            public void onAdImpression() {
                AdManager.INSTANCE.report(typeKey(placement), splashAd.getSlotId(), AdType.SPLASH, ShowSuccess.INSTANCE);
                SplashAdLoader.reportImpression(SplashAdLoader.this, 1, StringDecoder.decode(""));
            }

            // Finishing logs no event; it only releases the caller if no earlier callback already
            // did.
            @Override
            public void onAdFinished() {
                if (!done) {
                    onShown.invoke();
                    done = true;
                }
            }
        });
        // Displays the presenter inside the given container. The listener is set first so its
        // callbacks are in place when display starts.
        AdPresenter.show(splashAd, container, null, 2, null);
    }

    @Override
    public void showAd(SplashType placement,
            Function1<? super AdPresenter<SplashAdSlot>, Unit> onLoaded,
            Function0<Unit> onFailed) {
        // Only the flag read is locked and the rest of the method runs unlocked, so a destroy that
        // starts after this check does not stop the request.
        boolean isDestroyed;
        Lock acquirer = lock;
        acquirer.lock();
        try {
            isDestroyed = destroyed.get();
        } finally {
            acquirer.unlock();
        }
        // A destroyed loader returns without calling onLoaded or onFailed, so the caller gets no
        // signal.
        if (isDestroyed) {
            return;
        }
        String placementId = AdUnitIds.placementIdOf(adUnitIds, placement);
        // A null or empty placement id fails fast. The state becomes ErrorState, a
        // missing-placement result is reported with no id, and onFailed runs without any load
        // attempt.
        if (placementId == null || placementId.length() == 0) {
            state = new ErrorState(StringDecoder.decode(""));
            AdManager.INSTANCE.report(typeKey(placement), null, AdType.SPLASH, AdReportResults.missingPlacement());
            onFailed.invoke();
            return;
        }

        String unitId = AdUnitIds.unitIdOf(adUnitIds, placement);
        SplashAdStyle style;
        // HOT takes the hot style and FIRST and COLD the cold one; other placements throw.
        switch (placement) {
            case HOT:
                style = SplashAdConfig.hotSplash.getStyle();
                break;
            case FIRST:
            case COLD:
                style = SplashAdConfig.coldSplash.getStyle();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Each style only resolves a label, which is not used further
        if (style instanceof ImageSplashStyle) {
            StringDecoder.decode("");
        } else if (style instanceof VideoSplashStyle) {
            StringDecoder.decode("");
        } else if (style instanceof TemplateSplashStyle) {
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
        }
        // Loaded is set before the request so the handle returned by load can be stored in it. If
        // a callback fires during load and replaces the state with Pending or Failed, the check
        // below skips storing the handle.
        state = new Loaded(null);
        AdHandle ad = AdManager.INSTANCE.load(unitId, placementId, typeKey(placement), style,
                null,
                new LoadedCallback(placement, this, onLoaded),
                new FailedCallback(placement, this, placementId, onFailed));
        Loaded loaded = state instanceof Loaded ? (Loaded) state : null;
        if (loaded != null) {
            loaded.setAd(ad);
        }
    }

    @Override
    public void destroy(SplashType placement) {
        // Because the flag is set under the same lock as showAd's read, each showAd either sees
        // the flag or has read it before this point.
        Lock acquirer = lock;
        acquirer.lock();
        try {
            destroyed.set(true);
            Unit unit = Unit.INSTANCE;
        } finally {
            acquirer.unlock();
        }
        AdState adState = state;
        // Only a Loaded state is torn down, meaning a request that has reached neither callback.
        // Its handle is still null if load has not returned; then only the destroyed result is
        // reported.
        Loaded loaded = adState instanceof Loaded ? (Loaded) adState : null;
        if (loaded != null) {
            AdHandle ad = loaded.getAd();
            if (ad != null) {
                ad.destroy();
            }
            AdManager.INSTANCE.report(typeKey(placement), AdUnitIds.placementIdOf(adUnitIds, placement), AdType.SPLASH,
                    AdReportResults.destroyed());
        }
    }

    /**
     * Builds the report key from a decoded prefix plus the placement's key, so reports for FIRST
     * and COLD land under one key.
     */
    public final String typeKey(SplashType placement) {
        // FIRST shares the key of COLD
        String key = (placement == SplashType.FIRST ? SplashType.COLD : placement).getKey();
        return StringDecoder.decode("") + key;
    }

    public interface AdState {
    }

    public static final class Unset implements AdState {
        public static final Unset INSTANCE = new Unset();
    }

    /**
     * Holds the presenter delivered by LoadedCallback and a decoded key; equality and hash compare
     * both fields.
     */
    public static final class Pending implements AdState {
        public final AdPresenter<SplashAdSlot> listener;
        public final String key;

        public Pending(AdPresenter<SplashAdSlot> listener, String key) {
            this.listener = listener;
            this.key = key;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + this.listener + StringDecoder.decode("") + this.key + "";
        }

        @Override
        public int hashCode() {
            // Combines the two hashes with a multiplier of 31; both fields must be non-null or
            // this throws.
            return ((this.listener.hashCode() * 31) + this.key.hashCode());
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Pending)) return false;
            Pending rhs = (Pending)other;
            if (!Intrinsics.areEqual(this.listener, rhs.listener)) return false;
            if (!Intrinsics.areEqual(this.key, rhs.key)) return false;
            return true;
        }
    }

    /**
     * Mutable holder, so showAd can create it before AdManager.load returns and fill in the handle
     * afterwards; ad stays null until then.
     */
    public static final class Loaded implements AdState {
        public AdHandle ad;

        public Loaded(AdHandle ad) {
            this.ad = ad;
        }

        public final void setAd(AdHandle ad) {
            this.ad = ad;
        }

        public final AdHandle getAd() {
            return this.ad;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + this.ad + "";
        }

        @Override
        public int hashCode() {
            AdHandle handle = this.ad;
            // A null handle hashes to 0, matching equals, under which two handle-less states are
            // equal.
            return (handle == null ? 0 : handle.hashCode());
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Loaded)) return false;
            Loaded rhs = (Loaded)other;
            if (!Intrinsics.areEqual(this.ad, rhs.ad)) return false;
            return true;
        }
    }

    public static final class Failed implements AdState {
        public static final Failed INSTANCE = new Failed();
    }

    public static final class Shown implements AdState {
        public static final Shown INSTANCE = new Shown();
    }

    /**
     * Carries a decoded reason, set when no placement id is configured.
     */
    public static final class ErrorState implements AdState {
        public final String message;

        public ErrorState(String message) {
            this.message = message;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + this.message + "";
        }

        @Override
        public int hashCode() {
            return this.message.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ErrorState)) return false;
            ErrorState rhs = (ErrorState)other;
            if (!Intrinsics.areEqual(this.message, rhs.message)) return false;
            return true;
        }
    }

    /**
     * Maps a placement to its unit and placement ids from SplashAdConfig; FIRST reads the
     * cold-splash entries, as COLD does.
     */
    public static final class AdUnitIds {
        public AdUnitIds() {
        }

        /**
         * These static forwarders let callers reach the instance methods through the shared
         * adUnitIds.
         */
        public static final String placementIdOf(AdUnitIds ids, SplashType placement) {
            return ids.placementId(placement);
        }

        public static final String unitIdOf(AdUnitIds ids, SplashType placement) {
            return ids.unitId(placement);
        }

        public final String unitId(SplashType placement) {
            switch (placement) {
                case FIRST:
                case COLD:
                    return SplashAdConfig.coldSplash.getUnitId();
                case HOT:
                    return SplashAdConfig.hotSplash.getUnitId();
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        public final String placementId(SplashType placement) {
            switch (placement) {
                case FIRST:
                case COLD:
                    return SplashAdConfig.coldSplash.getPlacementId();
                case HOT:
                    return SplashAdConfig.hotSplash.getPlacementId();
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        public AdUnitIds(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Logs an ad event through EventTracker, sending ecpmFen as its decimal string (1 becomes
     * "1"). The listener always passes 1.
     */
    public final void logAdEvent(String cpmSecond, int ecpmFen, String loadCostMs) {
        EventTracker.trackAdEvent(
                StringDecoder.decode(""), null, cpmSecond, loadCostMs,
                String.valueOf(ecpmFen),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                129024,
                null);
    }

    /**
     * Logs an impression the same way; onAdImpression passes 1 as ecpmFen.
     */
    public final void logImpression(int ecpmFen, String cpmFirst) {
        EventTracker.trackImpression(
                StringDecoder.decode(""), null, cpmFirst,
                String.valueOf(ecpmFen),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                4032,
                null);
    }

    /**
     * Static accessors that FailedCallback, LoadedCallback and the listener use to reach typeKey,
     * the state and the log methods.
     */
    public static final String keyFor(SplashAdLoader loader, SplashType placement) {
        return loader.typeKey(placement);
    }

    public static final void setState(SplashAdLoader loader, AdState state) {
        loader.state = state;
    }

    public static final void reportEvent(SplashAdLoader loader, String pos, int originEcpm, String loadCost) {
        loader.logAdEvent(pos, originEcpm, loadCost);
    }

    public static final void reportImpression(SplashAdLoader loader, int originEcpm, String pos) {
        loader.logImpression(originEcpm, pos);
    }
}
