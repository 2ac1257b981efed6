/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package app.ads.mediation.feed.config;

public final class AdSlot {
    public final String id;

    public AdSlot(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
