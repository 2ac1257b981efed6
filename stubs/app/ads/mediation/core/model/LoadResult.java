/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package app.ads.mediation.core.model;

/** A loaded ad: its slot and what it shows. */
public abstract class LoadResult<P, D> {
    public final P slot;

    public LoadResult(P slot) {
        this.slot = slot;
    }

    public P getSlot() {
        return slot;
    }

    public abstract D getData();
}
