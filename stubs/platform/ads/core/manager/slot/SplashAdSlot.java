/* Stand-in for the ad platform SDK (outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package platform.ads.core.manager.slot;

public final class SplashAdSlot {
    public final String unitId;
    public final String placementId;
    public final SplashAdStyle style;

    public SplashAdSlot(String unitId, String placementId, SplashAdStyle style) {
        this.unitId = unitId;
        this.placementId = placementId;
        this.style = style;
    }
}
