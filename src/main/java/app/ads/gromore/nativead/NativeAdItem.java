/*
 * Describes a loaded native ad to the views that show it: its title, description, action text,
 * icon and images, and app compliance info. It also covers its interaction type and image mode,
 * its dislike dialog and callback, and its video listener. Express rendering and the binding of
 * views into an ad container with a mediation view binder complete it.
 */
package app.ads.gromore.nativead;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.ComplianceInfo;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.List;

// A loaded native ad, as the app's views show it.
public interface NativeAdItem {
    void setVideoAdListener(TTFeedAd.VideoAdListener videoAdListener);

    String getActionText();

    int getAdImageMode();

    String getDescription();

    TTAdDislike getDislikeDialog(Activity activity);

    String getIconUrl();

    List<String> getImageList();

    String getImageUrl();

    int getInteractionType();

    ComplianceInfo getNativeAdAppInfo();

    String getSource();

    String getTitle();

    boolean hasDislike();

    boolean isExpressAd();

    void render();

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback dislikeInteractionCallback);

    String getAdName(Context context);

    void bindAdView(Activity activity, ViewGroup viewGroup, List<? extends View> list, List<? extends View> list2, MediationViewBinder mediationViewBinder);
}
