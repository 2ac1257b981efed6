/*
 * Wraps a loaded feed ad with its slot and turns the ad's texts and image into FeedAdData. bind
 * fills a native ad view holder with that data and hands the holder's views to the ad adapter for
 * click handling.
 */
package app.ads.feed;

import android.app.Activity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.gromore.nativead.FeedNativeAdAdapter;
import app.ads.gromore.nativead.NativeAdViewHolder;
import app.ads.mediation.core.model.FeedAdData;
import app.ads.mediation.core.model.LoadResult;
import app.ads.mediation.pangle.slot.SlotParams;

// A loaded feed ad: what it shows, and its binding into a native ad view holder.
public final class FilterPresenter extends LoadResult<SlotParams, FeedAdData> {
    public final TTFeedAd feedAd;
    public final FeedNativeAdAdapter item;

    public FilterPresenter(TTFeedAd feedAd, SlotParams slot) {
        super(slot);
        this.feedAd = feedAd;
        // The adapter is built once here from the ad and its mediation manager; getData and bind
        // both read through it.
        this.item = new FeedNativeAdAdapter(feedAd, feedAd.getMediationManager());
    }

    @Override
    public FeedAdData getData() {
        // Builds a new FeedAdData on each call, read afresh from the adapter.
        return new FeedAdData(item.getTitle(), item.getDescription(), item.getImageUrl(), item.getActionText());
    }

    // Fills the holder's title, description, image and action button, and registers its views for clicks.
    public final void bind(Activity activity, NativeAdViewHolder holder) {
        FeedAdData data = getData();
        // The title and image become click views and the action button goes into a separate
        // creative list; the description is filled but not registered.
        List<View> clickViews = new ArrayList<>();
        if (holder.getTitleView() != null) {
            holder.getTitleView().setText(data.getTitle());
            clickViews.add(holder.getTitleView());
        }
        if (holder.getDescriptionView() != null) {
            holder.getDescriptionView().setText(data.getDescription());
        }
        // With no image url the image is neither loaded nor made clickable.
        if (holder.getImageView() != null && data.getImageUrl() != null) {
            Glide.with(activity).load(data.getImageUrl()).into(holder.getImageView());
            clickViews.add(holder.getImageView());
        }
        List<View> creativeViews = new ArrayList<>();
        if (holder.getCtaButton() != null) {
            holder.getCtaButton().setText(data.getActionText());
            creativeViews.add(holder.getCtaButton());
        }
        // Holder views that are null were skipped above, so both lists hold only views that exist.
        item.bindAdView(activity, holder.getAdContainer(), clickViews, creativeViews, holder.getViewBinder());
    }
}
