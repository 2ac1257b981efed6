// Stand-in for the mediation SDK's ad manager (outside ad service, not rebuilt): no network. A show
// fills with a plain placeholder ad unless noFill is set (a test may set it): the ad is seen
// (impression), rewarded when a reward listener waits, then closed (dismissed); no fill fails.
package mediation.sdk.ad.manager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mediation.sdk.ad.listener.AdEventListener;
import mediation.sdk.ad.listener.AdResult;
import mediation.sdk.ad.listener.reward.RewardItem;
import mediation.sdk.ad.listener.reward.RewardListener;

public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();
    public static final int NO_FILL = 20001;

    public static volatile boolean noFill;
    private final List<String> preloaded = new ArrayList<>();
    private final List<String> shown = new ArrayList<>();

    // The SDK's default-argument form: placement, app key, user and extras are used.
    public static void preloadAd(AdManager manager, String placement, String appKey, String userId, String scene,
            Map<String, Object> extras, Object listener, Object options, int mask, Object marker) {
        manager.preloadAd(placement);
    }

    public void preloadAd(String placement) {
        preloaded.add(placement);
    }

    public void showAd(String placement, AdEventListener listener, RewardListener rewardListener) {
        if (noFill) {
            listener.onAdFailed(new AdResult(NO_FILL, "no fill"));
            return;
        }
        shown.add(placement);
        listener.onAdImpression();
        if (rewardListener != null) {
            rewardListener.onRewarded(new RewardItem("reward", 1));
        }
        listener.onAdDismissed();
    }

    public List<String> getPreloaded() {
        return preloaded;
    }

    public List<String> getShown() {
        return shown;
    }
}
