/*
 * Builds its children in code: a cover image that fills the view, and a close label pinned to the
 * top end corner. The label is added after the cover, so it is drawn above it. Taps on each go to
 * one listener, as an image click or a page close. With no listener set, taps are ignored.
 * setVideoEndCover loads the cover image from a URL.
 */
package org.lorvaria.ssplib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/** The end page of a reward video: its cover image (a tap is a click) and a close button. */
public final class RewardImageView extends FrameLayout {
    private final ImageView cover;
    private IRewardImageListener listener;

    public RewardImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setId(R.id.reward_close);
        close.setText(R.string.ssp_close);
        // Gravity TOP|END places the label in the top corner on the reading-end side, so it flips
        // in right-to-left layouts.
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        cover.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdImageClicked();
            }
        });
        close.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdPageClose();
            }
        });
    }

    public final void setVideoEndCover(String url) {
        // Glide ties the request to this view's context and shows the result in the cover once it
        // loads.
        Glide.with(getContext()).load(url).into(cover);
    }

    public final void setIRewardImageListener(IRewardImageListener listener) {
        this.listener = listener;
    }

    public interface IRewardImageListener {
        void onAdImageClicked();

        void onAdPageClose();
    }
}
