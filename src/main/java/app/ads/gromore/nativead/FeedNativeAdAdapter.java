/*
 * Adapts a TTFeedAd from the ad SDK to the NativeAdItem interface, so callers can read ad text,
 * images and flags and drive rendering without touching the SDK type. Most content getters and
 * listener setters delegate straight to the feed ad, while the dislike and express flags come from
 * the MediationNativeManager. The interaction listener is the one piece of local state:
 * setAdInteractionListener stores it, and bindAdView hands it to the SDK only when it registers
 * the views, so it must be set before binding.
 */
package app.ads.gromore.nativead;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import com.bytedance.sdk.openadsdk.ComplianceInfo;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import app.mediation.ads.nativeads.AppStrings;

import java.util.List;

public final class FeedNativeAdAdapter implements NativeAdItem {
    public final TTFeedAd feedAd;
    public final MediationNativeManager mediationManager;
    public TTNativeAd.AdInteractionListener adInteractionListener;

    public FeedNativeAdAdapter(TTFeedAd tTFeedAd, MediationNativeManager mediationNativeManager) {
        this.feedAd = tTFeedAd;
        this.mediationManager = mediationNativeManager;
    }

    public final void setAdInteractionListener(TTNativeAd.AdInteractionListener adInteractionListener) {
        this.adInteractionListener = adInteractionListener;
    }

    public final void setExpressRenderListener(TTNativeAd.ExpressRenderListener expressRenderListener) {
        this.feedAd.setExpressRenderListener(expressRenderListener);
    }

    @Override
    public void setVideoAdListener(TTFeedAd.VideoAdListener videoAdListener) {
        this.feedAd.setVideoAdListener(videoAdListener);
    }

    @Override
    public String getActionText() {
        return this.feedAd.getButtonText();
    }

    @Override
    public int getAdImageMode() {
        return this.feedAd.getImageMode();
    }

    @Override
    public String getDescription() {
        return this.feedAd.getDescription();
    }

    @Override
    public TTAdDislike getDislikeDialog(Activity activity) {
        return this.feedAd.getDislikeDialog(activity);
    }

    @Override
    public String getIconUrl() {
        // The SDK may supply no icon, and that case returns null instead of throwing.
        TTImage icon = this.feedAd.getIcon();
        return icon == null ? null : icon.getImageUrl();
    }

    // Collects the non-empty image URLs of the ad; null when any step yields nothing.
    @Override
    public List<String> getImageList() {
        List<TTImage> imageList = this.feedAd.getImageList();
        Sequence images = imageList == null ? null : CollectionsKt.asSequence(imageList);
        // Example: images [image with URL "a", null, image with null URL, image with empty URL]
        // become ["a"]. The null image drops here, the null URL drops after mapping, and the empty
        // string drops in the next step.
        Sequence presentImages = images == null ? null : SequencesKt.filterNotNull(images);
        Sequence urls = presentImages == null ? null : SequencesKt.filterNotNull(SequencesKt.map(presentImages, ImageUrlMapper.INSTANCE));
        Sequence nonEmptyUrls = urls == null ? null : SequencesKt.filterNot(urls, EmptyStringPredicate.INSTANCE);
        // The sequence is lazy, so toList runs every filter in one pass and returns a new list,
        // which is empty when no URL survives.
        return nonEmptyUrls == null ? null : SequencesKt.toList(nonEmptyUrls);
    }

    @Override
    public String getImageUrl() {
        List<String> list = this.getImageList();
        // Reuses the filtered list, so an ad whose only images have empty URLs yields null here
        // rather than an empty string.
        return list == null ? null : CollectionsKt.firstOrNull(list);
    }

    @Override
    public int getInteractionType() {
        return this.feedAd.getInteractionType();
    }

    @Override
    public ComplianceInfo getNativeAdAppInfo() {
        return this.feedAd.getComplianceInfo();
    }

    @Override
    public String getSource() {
        return this.feedAd.getSource();
    }

    @Override
    public String getTitle() {
        return this.feedAd.getTitle();
    }

    @Override
    public boolean hasDislike() {
        // The mediation manager answers this, not the feed ad, and the same holds for isExpressAd
        // below.
        return this.mediationManager.hasDislike();
    }

    @Override
    public boolean isExpressAd() {
        return this.mediationManager.isExpress();
    }

    @Override
    public void render() {
        this.feedAd.render();
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback dislikeInteractionCallback) {
        this.feedAd.setDislikeCallback(activity, dislikeInteractionCallback);
    }

    @Override
    public String getAdName(Context context) {
        // The name comes from app resources and does not depend on the wrapped ad.
        String string = context.getString(AppStrings.mediation_gromore_name_native);
        return string;
    }

    @Override
    public void bindAdView(Activity activity, ViewGroup viewGroup, List<? extends View> list, List<? extends View> list2, MediationViewBinder mediationViewBinder) {
        // The raw casts let the typed view lists reach the SDK method. The listener passed is
        // whatever adInteractionListener holds at this moment, or null if it was never set.
        this.feedAd.registerViewForInteraction(activity, viewGroup, (List) list, (List) list2, null, this.adInteractionListener, mediationViewBinder);
    }

    public View getAdView() {
        return this.feedAd.getAdView();
    }
}
