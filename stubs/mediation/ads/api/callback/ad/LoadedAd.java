// Stand-in for the mediation SDK's ad API (outside ad service, not rebuilt): a loaded full-screen ad. Showing it tells its listener of the impression,
// then of the close (no real ad is drawn).
package mediation.ads.api.callback.ad;

import mediation.ads.api.callback.AdEventListener;

public final class LoadedAd<T> {
    private final String adUnitId;
    private final T content;
    private AdEventListener listener;
    private boolean shown;

    public LoadedAd(String adUnitId, T content) {
        this.adUnitId = adUnitId;
        this.content = content;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public T getContent() {
        return content;
    }

    public void setAdEventListener(AdEventListener listener) {
        this.listener = listener;
    }

    public boolean isShown() {
        return shown;
    }

    public void show(Options options, String requestId) {
        shown = true;
        if (listener != null) {
            listener.onAdImpression();
            listener.onAdDismissed();
        }
    }
}
