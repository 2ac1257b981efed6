// Stand-in for the mediation SDK's ad API (outside ad service, not rebuilt): the result of a load.
package mediation.ads.api.callback;

public interface LoadResultCallback<T> {
    void onLoaded(T loaded);

    void onLoadFailed(AdResult error);
}
