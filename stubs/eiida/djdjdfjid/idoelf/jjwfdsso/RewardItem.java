/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; just enough for the app's glue to run. */
package eiida.djdjdfjid.idoelf.jjwfdsso;

/** A reward item. */
public final class RewardItem {
    public final String name;
    public final int amount;

    public RewardItem() {
        this("", 0);
    }

    public RewardItem(String name, int amount) {
        this.name = name;
        this.amount = amount;
    }
}
