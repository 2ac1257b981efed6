/* Stand-in for the CSJ/GroMore ad SDK (com.bytedance.*, outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import ads.standin.AdStandIn;

/** A loaded feed ad: the placeholder ad ("Ad" title and button, one image). */
public class TTFeedAd implements TTNativeAd {
    public static final int IMAGE_MODE_LARGE_IMG = 3;
    public static final int INTERACTION_TYPE_BROWSER = 2;
    public final String codeId;
    public VideoAdListener videoAdListener;
    public ExpressRenderListener expressRenderListener;
    public TTAdDislike.DislikeInteractionCallback dislikeCallback;
    public View adView;

    public TTFeedAd(String codeId) {
        this.codeId = codeId;
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "";
    }

    public String getButtonText() {
        return "Ad";
    }

    public String getSource() {
        return "";
    }

    public int getImageMode() {
        return IMAGE_MODE_LARGE_IMG;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    public TTImage getIcon() {
        return null;
    }

    /** One placeholder image, from the app's own resources (no network). */
    public List<TTImage> getImageList() {
        return Collections.singletonList(new TTImage(16, 9, "android.resource://cn.fenvolor/drawable/ad_placeholder"));
    }

    public ComplianceInfo getComplianceInfo() {
        return null;
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        // Showing this dialog draws nothing and only calls onShow, so onSelected and onCancel
        // never come, unlike the SDK, whose dislike dialog is shown to the user.
        return () -> {
            if (dislikeCallback != null) {
                dislikeCallback.onShow();
            }
        };
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public void setVideoAdListener(VideoAdListener listener) {
        this.videoAdListener = listener;
    }

    public void setExpressRenderListener(ExpressRenderListener listener) {
        this.expressRenderListener = listener;
    }

    public void render() {
        if (expressRenderListener != null) {
            expressRenderListener.onRenderSuccess(adView, 0f, 0f, false);
        }
    }

    public View getAdView() {
        return adView;
    }

    public MediationNativeManager getMediationManager() {
        return new MediationNativeManager();
    }

    /** Clicks on the given views are reported to the listener; the first call also reports the impression. */
    public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews,
            List<View> creativeViews, List<View> directDownloadViews, AdInteractionListener listener,
            MediationViewBinder binder) {
        if (adView == null) {
            adView = AdStandIn.placeholder(container.getContext());
        }
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onAdClicked(view, this);
                    }
                });
            }
        }
        if (creativeViews != null) {
            for (View v : creativeViews) {
                v.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onAdCreativeClick(view, this);
                    }
                });
            }
        }
        // Every call reports the show at once, not when the ad view is actually on screen as the
        // SDK does; directDownloadViews and binder are ignored here.
        if (listener != null) {
            listener.onAdShow(this);
        }
    }

    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int code, int extra);

        void onVideoAdComplete(TTFeedAd ad);
    }
}
