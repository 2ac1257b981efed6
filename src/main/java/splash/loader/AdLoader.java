/*
 * Declares per-placement splash ad operations. In the implementation shown, showAd requests an ad
 * and reports a presenter or a failure, load displays that presenter in a container and signals
 * when it ends, and destroy releases it.
 */
package splash.loader;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.launch.splash.ad.model.SplashType;

import platform.ads.core.api.presenter.AdPresenter;
import platform.ads.core.manager.slot.SplashAdSlot;

public interface AdLoader {

    long getCacheDuration(SplashType placement);

    void load(SplashType placement, ViewGroup container,
              AdPresenter<SplashAdSlot> splashAd,
              Function0<Unit> onShown);

    void showAd(SplashType placement,
                Function1<? super AdPresenter<SplashAdSlot>, Unit> onLoaded,
                Function0<Unit> onFailed);

    void destroy(SplashType placement);
}
