package sdk.ads.core.listener.reward;

// Stand-in for the ad SDK's reward result (the ad SDK can't be had): whether the reward is earned.
public final class ShowResult {
    public final boolean rewarded;

    public ShowResult(boolean rewarded) {
        this.rewarded = rewarded;
    }
}
