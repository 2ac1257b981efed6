package sdk.ads.core.reward;

import android.os.Handler;
import android.os.Looper;

import ads.standin.AdStandIn;
import sdk.ads.core.listener.AdEventListener;
import sdk.ads.core.listener.AdResult;
import sdk.ads.core.listener.reward.OnShowListener;
import sdk.ads.core.listener.reward.ShowResult;

// Stand-in for the ad SDK's reward video (the ad SDK can't be had): it shows no video; on the
// main thread it reports the impression, the reward earned (unless ads.standin.AdStandIn.reward
// says no) and the dismissal, in that order, or, when ads.standin.AdStandIn.fill says no, only
// the failure "no fill" (onAdFailed).
public final class RewardAdStandIn {
    private RewardAdStandIn() {
    }

    public static void show(AdEventListener listener, OnShowListener onShow) {
        final boolean fill = AdStandIn.fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!fill) {
                listener.onAdFailed(new AdResult(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MESSAGE));
                return;
            }
            listener.onAdImpression();
            if (onShow != null && AdStandIn.reward) {
                onShow.onShown(new ShowResult(true));
            }
            listener.onAdDismissed();
        });
    }
}
