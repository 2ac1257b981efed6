/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; just enough for the app's glue to run. */
package eiida.djdjdfjid.idoelf.jjwfdsso;

/** A reward item. */
public final class ijodfili_2 {
    public final String name;
    public final int amount;

    public ijodfili_2() {
        this("", 0);
    }

    public ijodfili_2(String name, int amount) {
        this.name = name;
        this.amount = amount;
    }
}
