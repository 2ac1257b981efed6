/*
 * Holds the views of one native ad layout as public, mutable slots, each null until a setter or a
 * direct field write fills it. The class declares no abstract methods and contains no logic, but
 * because it is abstract it can only be created through a subclass. The text, image and button
 * slots carry the ad's content, while the container, the MediationViewBinder and the root layout
 * describe where and how the ad is bound. Nothing checks that a slot has been set, so readers must
 * handle null for any view a layout does not supply.
 */
package app.ads.gromore.nativead;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

public abstract class NativeAdViewHolder {

    /**
     * Text slots for the title, description, source and rating. Each is null until assigned and
     * may be reassigned at any time, since no field is final.
     */
    public TextView titleView;
    public TextView descriptionView;
    public TextView sourceView;
    public TextView ratingView;
    public ImageView iconView;
    public ImageView imageView;
    public Button ctaButton;

    /**
     * Binding slots: the container the ad is placed into and the MediationViewBinder describing
     * the layout, the same type that FeedNativeAdAdapter.bindAdView takes as its last argument.
     */
    public ViewGroup adContainer;
    public MediationViewBinder viewBinder;
    public TextView advertiserView;
    public TextView adLabelView;
    public TextView sponsorLabelView;
    /**
     * This slot has a setter but no getter, so code that needs the root layout reads this public
     * field directly.
     */
    public RelativeLayout rootLayout;
    public TextView priceView;
    public TextView appNameView;
    public TextView warningView;

    public final TextView getTitleView() {
        return titleView;
    }

    public final void setTitleView(TextView textView) {
        titleView = textView;
    }

    public final TextView getDescriptionView() {
        return descriptionView;
    }

    public final void setDescriptionView(TextView textView) {
        descriptionView = textView;
    }

    public final TextView getSourceView() {
        return sourceView;
    }

    public final void setSourceView(TextView textView) {
        sourceView = textView;
    }

    public final TextView getRatingView() {
        return ratingView;
    }

    public final void setRatingView(TextView textView) {
        ratingView = textView;
    }

    public final ImageView getIconView() {
        return iconView;
    }

    public final void setIconView(ImageView imageView) {
        iconView = imageView;
    }

    public final ImageView getImageView() {
        return imageView;
    }

    /**
     * The parameter shadows the field of the same name, so the assignment needs this.
     */
    public final void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public final Button getCtaButton() {
        return ctaButton;
    }

    public final void setCtaButton(Button button) {
        ctaButton = button;
    }

    public final ViewGroup getAdContainer() {
        return adContainer;
    }

    public final void setAdContainer(ViewGroup viewGroup) {
        adContainer = viewGroup;
    }

    public final MediationViewBinder getViewBinder() {
        return viewBinder;
    }

    public final void setViewBinder(MediationViewBinder mediationViewBinder) {
        viewBinder = mediationViewBinder;
    }

    public final TextView getAdvertiserView() {
        return advertiserView;
    }

    public final void setAdvertiserView(TextView textView) {
        advertiserView = textView;
    }

    public final TextView getAdLabelView() {
        return adLabelView;
    }

    public final void setAdLabelView(TextView textView) {
        adLabelView = textView;
    }

    public final TextView getSponsorLabelView() {
        return sponsorLabelView;
    }

    public final void setSponsorLabelView(TextView textView) {
        sponsorLabelView = textView;
    }

    public final TextView getWarningView() {
        return warningView;
    }

    public final void setWarningView(TextView textView) {
        warningView = textView;
    }

    public final void setRootLayout(RelativeLayout relativeLayout) {
        rootLayout = relativeLayout;
    }

    public final TextView getPriceView() {
        return priceView;
    }

    public final void setPriceView(TextView textView) {
        priceView = textView;
    }

    public final TextView getAppNameView() {
        return appNameView;
    }

    public final void setAppNameView(TextView textView) {
        appNameView = textView;
    }
}
