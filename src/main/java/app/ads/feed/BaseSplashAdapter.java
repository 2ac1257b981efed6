/*
 * Relays each splash ad event (impression, click, dismissal, failure with its error, and skip) to
 * a wrapped listener. A subclass can override only the events it needs and still forward them
 * through super.
 */
package app.ads.feed;

import app.ads.mediation.core.AdError;
import app.ads.mediation.core.base.SplashListener;

// A splash listener that hands each event on to its delegate, if any.
public abstract class BaseSplashAdapter implements SplashListener {
    public final String name;
    /**
     * May be null; then every event is dropped without error.
     */
    public final SplashListener delegate;

    public BaseSplashAdapter(String name, SplashListener delegate) {
        this.name = name;
        this.delegate = delegate;
    }

    @Override
    public void onAdImpression() {
        if (delegate != null) {
            delegate.onAdImpression();
        }
    }

    @Override
    public void onAdClicked() {
        if (delegate != null) {
            delegate.onAdClicked();
        }
    }

    @Override
    public void onAdDismissed() {
        if (delegate != null) {
            delegate.onAdDismissed();
        }
    }

    @Override
    public void onAdFailed(AdError error) {
        if (delegate != null) {
            delegate.onAdFailed(error);
        }
    }

    @Override
    public void onAdSkipped() {
        if (delegate != null) {
            delegate.onAdSkipped();
        }
    }
}
