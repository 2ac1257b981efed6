/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package app.ads.mediation.feed.util;

public enum AdFormat {
    SPLASH(1),
    FEED(2),
    REWARD(3),
    INTERSTITIAL(4);

    public final int value;

    AdFormat(int value) {
        this.value = value;
    }
}
