// Stand-in for the mediation SDK's ad API (outside ad service, not rebuilt): how a loaded ad is shown.
package mediation.ads.api.callback.ad;

public final class Options {
    public final boolean muted;

    public Options(boolean muted) {
        this.muted = muted;
    }
}
