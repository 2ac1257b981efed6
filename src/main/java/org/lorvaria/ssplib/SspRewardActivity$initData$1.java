package org.lorvaria.ssplib;

import aooios.lfefa.id_2;

import li.ijodfili.idoelf.isajdi.fileol_2;

/**
 * Receives playback events from RewardVideoView and passes them into SspRewardActivity's state and
 * the ad's event listener. When the video is ready, the video is shown. Completion and error both
 * unlock the back key. Completion also reports the reward and swaps to the end-cover image with
 * its own click and touch listeners, or finishes the activity when there is no image url.
 */
public final class SspRewardActivity$initData$1 implements RewardVideoView.IRewardVideoListener {

    public final SspRewardActivity activity;

    public SspRewardActivity$initData$1(SspRewardActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onAdVideoReady() {
        activity.setVideoImpressed();
    }

    @Override
    public void onVideoComplete() {
        // Back is unlocked and the reward reported before any end cover is chosen, so the reward
        // stands even if the activity finishes below.
        activity.canBackStatus = true;
        SspRewardAd rewardAd = activity.sspRewardAd;
        if (rewardAd != null) {
            IRewardAdEventListener listener = rewardAd.getIRewardAdEventListener();
            if (listener != null) {
                listener.onAdReward();
            }
        }

        // Uses the end-cover url unless id_2.dwofo flags it, and then falls back to the cover
        // image url.
        String video_endcover_cover_url = id_2.dwofo(activity.sspAdOffer.getVideo_endcover$ssplib_1_6_6_glide4xRelease())
                ? activity.sspAdOffer.getVideoCoverImageUrl()
                : activity.sspAdOffer.getVideo_endcover$ssplib_1_6_6_glide4xRelease();
        // When the fallback is flagged too, no end screen can be shown, so the activity finishes.
        if (id_2.dwofo(video_endcover_cover_url)) {
            if (SspSdkKt.DEBUG) {
                throw new NullPointerException(fileol_2.idoelf(""));
            }
            activity.finish();
        } else {
            RewardImageView imageView = (RewardImageView) activity.findViewById(R.id.reward_image_view);
            imageView.setVideoEndCover(video_endcover_cover_url);

            // Both listeners take this object and reach the activity through its activity field.
            imageView.setIRewardImageListener(new SspRewardActivity$initData$1$onVideoComplete$1(this));

            imageView.setOnTouchListener(new SspRewardActivity$initData$1$onVideoComplete$2(this));
            activity.setImageImpressed();
        }
    }

    @Override
    public void onVideoError() {
        // An error only unlocks back; no reward or close event is reported.
        activity.canBackStatus = true;
    }

    @Override
    public void onAdVideoClicked() {
        SspRewardAd rewardAd = activity.sspRewardAd;
        if (rewardAd != null) {
            IRewardAdEventListener listener = rewardAd.getIRewardAdEventListener();
            if (listener != null) {
                listener.onAdClick();
            }
        }
    }
}
