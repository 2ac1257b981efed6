// Stand-in for the mediation SDK's reward (outside ad service).
package mediation.sdk.ad.listener.reward;

public final class RewardItem {
    public final String name;
    public final int amount;

    public RewardItem(String name, int amount) {
        this.name = name;
        this.amount = amount;
    }
}
