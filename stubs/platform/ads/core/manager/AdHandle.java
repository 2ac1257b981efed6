/* Stand-in for the ad platform SDK (outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package platform.ads.core.manager;

/** A running load; destroying it drops its result. */
public final class AdHandle {
    public volatile boolean destroyed;

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
