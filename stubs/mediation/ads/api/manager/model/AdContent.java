// Stand-in for the mediation SDK's ad API (outside ad service, not rebuilt): what a loaded ad holds (its placement).
package mediation.ads.api.manager.model;

public final class AdContent {
    public final String placement;

    public AdContent(String placement) {
        this.placement = placement;
    }
}
