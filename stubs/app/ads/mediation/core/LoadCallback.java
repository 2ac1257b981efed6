/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package app.ads.mediation.core;

public interface LoadCallback<R> {
    void onSuccess(R result);

    void onFailure(AdResult result);
}
