// Stand-in for the mediation SDK's reward listener (outside ad service).
package mediation.sdk.ad.listener.reward;

public interface RewardListener {
    void onRewarded(RewardItem reward);
}
