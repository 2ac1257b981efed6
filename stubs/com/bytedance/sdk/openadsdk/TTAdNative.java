/* Stand-in for the CSJ/GroMore ad SDK (com.bytedance.*, outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import ads.standin.AdStandIn;

/** Loads ads: answers on the main thread with placeholder ads, or with "no fill". */
public final class TTAdNative {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        final boolean fill = AdStandIn.fill;
        handler.post(() -> {
            if (!fill) {
                listener.onError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MESSAGE);
                return;
            }
            List<TTFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                ads.add(new TTFeedAd(slot.codeId));
            }
            listener.onFeedAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        final boolean fill = AdStandIn.fill;
        handler.post(() -> {
            if (fill) {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot.codeId));
            } else {
                listener.onError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MESSAGE);
            }
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }
}
