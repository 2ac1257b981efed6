/*
 * Failure handler that SplashAdLoader.showAd hands to AdManager.load. On an AdResult it sets the
 * loader's state to Failed and reports a load failure with the error's text under the placement's
 * type key and id. It then runs the caller's onFailed callback.
 */
package splash.loader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import platform.ads.core.api.AdResult;
import platform.ads.core.manager.AdManager;
import platform.ads.core.manager.type.AdType;
import platform.ads.core.result.LoadFailure;

import app.launch.splash.ad.model.SplashType;

public final class FailedCallback extends Lambda implements Function1 {
    public final SplashType type;
    public final SplashAdLoader manager;
    public final String placement;
    public final Function0<Unit> callback;

    public final void onFailed(AdResult error) {
        SplashAdLoader.setState(manager, SplashAdLoader.Failed.INSTANCE);
        AdManager.INSTANCE.report(SplashAdLoader.keyFor(manager, type), placement, AdType.SPLASH, new LoadFailure(error.toString()));
        callback.invoke();
    }

    /**
     * Function1 entry point; it casts the untyped argument, so a value that is not an AdResult
     * throws ClassCastException.
     */
    @Override
    public Object invoke(Object value) {
        this.onFailed((AdResult) value);
        return Unit.INSTANCE;
    }

    public FailedCallback(SplashType type, SplashAdLoader manager, String placement, Function0<Unit> onFailed) {
        super(1);
        this.type = type;
        this.manager = manager;
        this.placement = placement;
        this.callback = onFailed;
    }
}
