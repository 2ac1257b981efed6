/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package app.ads.mediation.core.base;

import android.view.ViewGroup;

import app.ads.mediation.core.AdError;
import app.ads.mediation.core.AdListener;

/** A loaded ad that the app shows; tells the registered listener of its events. */
public abstract class BaseAdPresenter<S> {
    public final S slot;
    public AdListener listener;
    public boolean clicked;
    public boolean cancelled;
    public AdError result;

    public BaseAdPresenter(S slot) {
        this.slot = slot;
    }

    public S getSlot() {
        return slot;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    public <L extends AdListener> L getListener() {
        return (L) listener;
    }

    public String getAdKey() {
        return getClass().getSimpleName();
    }

    public void markClicked() {
        clicked = true;
    }

    /** The show timeout no longer applies. */
    public void markCancelled() {
        cancelled = true;
    }

    public void handleResult(AdError error) {
        result = error;
    }

    public abstract void show(ViewGroup container);

    public abstract String getMediationId();

    public abstract Double getEcpm();

    public abstract boolean isAdReady();

    public abstract void destroyAd();

    public abstract int getAdType();

    public abstract String getCodeId();

    public abstract String getLogTag();
}
