/* Stand-in for the CSJ/GroMore ad SDK (com.bytedance.*, outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * A loaded reward video. Showing it plays nothing: it reports the show, the reward (verified)
 * and the close, in that order, on the main thread.
 */
public class TTRewardVideoAd {
    public final String codeId;
    public RewardAdInteractionListener listener;

    public TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "reward");
            listener.onAdClose();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onRewardVerify(boolean verified, int amount, String name);
    }
}
