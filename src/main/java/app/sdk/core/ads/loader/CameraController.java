/*
 * A controller is built for one request code; requestAd (or load) asks the ad SDK for one feed ad
 * under unitId. The first ad returned is bound to the container, replacing its views, and
 * loadListener hears success or failure. Listeners added with addListener hear shows and clicks,
 * and all of them hear onAdClosed when release is called. The released flag is shared between
 * release and the SDK callbacks: answers that arrive after release are dropped until the next
 * requestAd clears it.
 */
package app.sdk.core.ads.loader;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Loads one feed ad for a request code into its container and tells its listeners how it went.
public final class CameraController {
    public final Context context;
    public final int requestCode;
    public final String unitId;
    public final Mode mode;
    public final FrameLayout container;
    public final List<Listener> listeners = new ArrayList<>();
    /**
     * A single slot, replaced by setLoadListener; while it is null, load results go unreported.
     */
    public LoadListener loadListener;
    /**
     * Set only when a non-empty result arrives and cleared by release; isReady needs it non-null
     * and released false.
     */
    public TTFeedAd ad;
    public boolean released;

    public CameraController(Context context, int requestCode, String unitId, Mode mode, FrameLayout container) {
        this.context = context;
        this.requestCode = requestCode;
        this.unitId = unitId;
        this.mode = mode;
        this.container = container;
    }

    /**
     * Delegates to the main constructor with Mode.DEFAULT, whatever table is passed.
     */
    public CameraController(Context context, int requestCode, String unitId, CodecTable table, FrameLayout container) {
        this(context, requestCode, unitId, Mode.DEFAULT, container);
    }

    /** Requests the ad with no scene. */
    public void load() {
        requestAd(null);
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public boolean isReady() {
        return ad != null && !released;
    }

    public void requestAd(String scene) {
        // Cleared first so that this request's callbacks are not dropped because of an earlier
        // release; a release before the answer arrives still drops it.
        released = false;
        AdSlot slot = new AdSlot.Builder().setCodeId(unitId).setAdCount(1).build();
        TTAdSdk.getAdManager().createAdNative(context).loadFeedAd(slot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                if (released) {
                    return;
                }
                if (loadListener != null) {
                    loadListener.onAdFailed(code, message);
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (released) {
                    return;
                }
                // A null or empty result is routed through onError with code -1 and message empty,
                // so the load listener hears onAdFailed, not onAdLoaded.
                if (ads == null || ads.isEmpty()) {
                    onError(-1, "empty");
                    return;
                }
                ad = ads.get(0);
                // With no container the ad is kept and onAdLoaded still fires, but nothing is
                // shown and no show or click events are wired.
                if (container != null) {
                    ad.registerViewForInteraction(null, container, Collections.emptyList(), Collections.emptyList(), null,
                            new TTNativeAd.AdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, TTNativeAd nativeAd) {
                                    // Iterates over a copy so a listener may add listeners during
                                    // the callback without a ConcurrentModificationException.
                                    for (Listener l : new ArrayList<>(listeners)) {
                                        l.onAdClicked();
                                    }
                                }

                                @Override
                                public void onAdCreativeClick(View view, TTNativeAd nativeAd) {
                                    // Creative clicks are reported to listeners the same way as
                                    // plain clicks.
                                    onAdClicked(view, nativeAd);
                                }

                                @Override
                                public void onAdShow(TTNativeAd nativeAd) {
                                    for (Listener l : new ArrayList<>(listeners)) {
                                        l.onAdShown();
                                    }
                                }
                            }, null);
                    View view = ad.getAdView();
                    view.setOnClickListener(v -> {
                        for (Listener l : new ArrayList<>(listeners)) {
                            l.onAdClicked();
                        }
                    });
                    // Clearing first leaves just this ad's view in the container when requestAd
                    // runs again.
                    container.removeAllViews();
                    container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                }
                if (loadListener != null) {
                    loadListener.onAdLoaded();
                }
            }
        });
    }

    public void release() {
        // Set before the listeners run, so an SDK answer still in flight is ignored; onAdClosed
        // fires even if no ad ever loaded.
        released = true;
        ad = null;
        if (container != null) {
            container.removeAllViews();
        }
        for (Listener l : new ArrayList<>(listeners)) {
            l.onAdClosed();
        }
    }

    /** The ad layouts the callers name; each shows as {@link Mode#DEFAULT}. */
    public enum CodecTable {
        Default
    }

    public enum Mode {
        DEFAULT,
        FULL
    }

    public interface LoadListener {
        void onAdLoaded();

        void onAdFailed(int code, String message);
    }

    public interface Listener {
        default void onAdShown() {
        }

        default void onAdClicked() {
        }

        default void onAdClosed() {
        }
    }
}
