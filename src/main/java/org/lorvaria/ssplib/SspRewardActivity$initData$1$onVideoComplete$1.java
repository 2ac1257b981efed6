package org.lorvaria.ssplib;

import li.ijodfili.idoelf.isajdi.fileol_2;

import org.lorvaria.ssplib.util.Util;

/**
 * Listens to the end-cover image shown after the reward video, reaching the activity through the
 * enclosing video listener's activity field. A click stores macro values on the offer, passes the
 * click to SspAdClickHelper, marks the offer clicked and reports onAdClick. Closing the page
 * reports onAdClose and finishes the activity.
 */
public final class SspRewardActivity$initData$1$onVideoComplete$1 implements RewardImageView.IRewardImageListener {

    public final SspRewardActivity$initData$1 listener;

    public SspRewardActivity$initData$1$onVideoComplete$1(SspRewardActivity$initData$1 listener) {
        this.listener = listener;
    }

    @Override
    public void onAdImageClicked() {

        // report macros
        SspAdOffer offer = listener.activity.sspAdOffer;
        if (offer != null) {
            // The macros are set before onClick, so the offer already holds the current time in
            // milliseconds and the result of Util.getIp() when the click is handled.
            offer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), fileol_2.idoelf(""));
        }

        SspAdClickHelper.INSTANCE.onClick(listener.activity.mContext, listener.activity.sspAdOffer);

        listener.activity.sspAdOffer.setClicked();

        SspRewardAd rewardAd = listener.activity.sspRewardAd;

        if (rewardAd != null) {
            IRewardAdEventListener eventListener = rewardAd.getIRewardAdEventListener();
            if (eventListener != null) {
                eventListener.onAdClick();
            }
        }
    }

    @Override
    public void onAdPageClose() {
        SspRewardAd rewardAd = listener.activity.sspRewardAd;
        if (rewardAd != null) {
            IRewardAdEventListener eventListener = rewardAd.getIRewardAdEventListener();
            if (eventListener != null) {
                eventListener.onAdClose();
            }
        }
        // onAdClose is reported before finish, so the host is told of the close while the activity
        // is still running.
        listener.activity.finish();

    }

}
