package sdk.ads.core.reward;

import android.os.Handler;
import android.os.Looper;

import sdk.ads.core.listener.AdEventListener;
import sdk.ads.core.listener.reward.OnShowListener;
import sdk.ads.core.listener.reward.ShowResult;

// Stand-in for the ad SDK's reward video (the ad SDK can't be had): it shows no video; on the
// main thread it reports the impression, the reward earned and the dismissal, in that order.
public final class RewardAdStandIn {
    private RewardAdStandIn() {
    }

    public static void show(AdEventListener listener, OnShowListener onShow) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdImpression();
            if (onShow != null) {
                onShow.onShown(new ShowResult(true));
            }
            listener.onAdDismissed();
        });
    }
}
