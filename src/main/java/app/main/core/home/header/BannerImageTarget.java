/*
 * Receives the banner image that HomeHeaderHolder.bindData loads through Glide and puts each
 * delivered, cleared or failed drawable into the given ImageView. On a successful delivery while
 * the holder's imageLoaded flag is still false, it tracks a show event for the image URL, adding
 * the supplier link when MediaFacade has one or an empty string otherwise.
 */
package app.main.core.home.header;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import li.protect.strings.runtime.StringDecoder;
import app.camera.core.main.media.MediaFacade;
import app.common.core.util.track.EventTracker;

public final class BannerImageTarget extends CustomTarget<Drawable> {
    public final ImageView imageView;
    public final HomeHeaderHolder holder;
    public final String imageUrl;

    public BannerImageTarget(ImageView imageView, HomeHeaderHolder holder, String imageUrl) {
        this.imageView = imageView;
        this.holder = holder;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onResourceReady(Drawable drawable,
                                Transition<? super Drawable> transition) {
        imageView.setImageDrawable(drawable);
        if (!HomeHeaderHolder.isImageLoaded(holder)) {
            String supplierLink = MediaFacade.impl.hasSupplierLink(this.imageUrl)
                    ? MediaFacade.impl.getSupplierLink(this.imageUrl) : "";
            EventTracker.trackShow(
                    StringDecoder.decode(""), null,
                    StringDecoder.decode(""), supplierLink, null,
                    this.imageUrl, null, null, null, null, null, null, 4050, null
            );
        }
        // Set after the check, so only the first successful delivery tracks a show event; bindData
        // also reads this flag to decide whether to call Glide again.
        HomeHeaderHolder.setImageLoaded(holder, true);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    /**
     * Left empty, so the placeholder Glide offers at load start is not applied here.
     */
    @Override
    public void onLoadStarted(Drawable drawable) {
    }
}
