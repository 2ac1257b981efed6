// Stand-in for the mediation SDK's ad API (outside ad service, not rebuilt): a running request that can be cancelled.
package mediation.ads.api.callback.request;

public interface RequestHandle {
    void cancel();
}
