package app.sdk.core.ads.loader.listener;

/** Hears whether a placement's ad loaded. */
public interface LoadListener {
    void onAdLoaded();

    void onAdFailedToLoad();
}
