// Stand-in for the mediation SDK's ad API (outside ad service, not rebuilt): ad formats.
package mediation.ads.api.manager.format;

public enum AdType {
    FULLSCREEN,
    BANNER,
    NATIVE
}
