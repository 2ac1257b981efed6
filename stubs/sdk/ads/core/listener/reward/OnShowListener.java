package sdk.ads.core.listener.reward;

// Stand-in for the ad SDK's reward-shown callback (the ad SDK can't be had).
public interface OnShowListener {
    void onShown(ShowResult result);
}
