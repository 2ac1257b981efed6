/*
 * Success handler that SplashAdLoader.showAd hands to AdManager.load. It moves the loader to a
 * Pending state holding the presenter and a decoded key, then passes the presenter on to the
 * caller's onLoaded callback.
 */
package splash.loader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import platform.ads.core.api.presenter.AdPresenter;
import platform.ads.core.manager.slot.SplashAdSlot;

import li.protect.strings.runtime.StringDecoder;
import app.launch.splash.ad.model.SplashType;

public final class LoadedCallback extends Lambda implements Function1 {
    public final SplashAdLoader manager;
    public final Function1<AdPresenter<SplashAdSlot>, Unit> callback;

    public final void onLoaded(AdPresenter<SplashAdSlot> presenter) {
        // The state is set before the callback runs, so code inside onLoaded already sees Pending.
        SplashAdLoader.setState(manager, new SplashAdLoader.Pending(presenter, StringDecoder.decode("")));
        callback.invoke(presenter);
    }

    @Override
    public Object invoke(Object value) {
        this.onLoaded((AdPresenter) value);
        return Unit.INSTANCE;
    }

    public LoadedCallback(SplashType placement, SplashAdLoader manager, Function1<? super AdPresenter<SplashAdSlot>, Unit> onLoaded) {
        super(1);
        this.manager = manager;
        this.callback = (Function1<AdPresenter<SplashAdSlot>, Unit>) onLoaded;
    }
}
