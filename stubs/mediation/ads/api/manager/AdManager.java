// Stand-in for the mediation SDK's ad API (outside ad service, not rebuilt): no network; a load fills at once with a
// placeholder ad unless noFill is set (a test may set it), which fails with NO_FILL. Tracked events
// are kept in memory.
package mediation.ads.api.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mediation.ads.api.callback.AdResult;
import mediation.ads.api.callback.ResultCode;
import mediation.ads.api.callback.ad.LoadedAd;
import mediation.ads.api.callback.request.RequestHandle;
import mediation.ads.api.manager.format.AdType;
import mediation.ads.api.manager.model.AdContent;

public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();

    public static volatile boolean noFill;
    private final List<String> tracked = Collections.synchronizedList(new ArrayList<>());

    // The SDK's default-argument form: target, placement, unit, request, timeout, retry and callbacks are used.
    public static RequestHandle load$default(AdManager manager, Object target, String placement, String adUnitId,
            String requestId, Long timeoutMs, Object a, Object b, boolean retryOnError,
            Function1<? super LoadedAd<AdContent>, Unit> onLoaded, Function1<? super AdResult, Unit> onFailed,
            int mask, Object marker) {
        return manager.load(target, placement, adUnitId, requestId, timeoutMs, retryOnError, onLoaded, onFailed);
    }

    public RequestHandle load(Object target, String placement, String adUnitId, String requestId, Long timeoutMs,
            boolean retryOnError, Function1<? super LoadedAd<AdContent>, Unit> onLoaded,
            Function1<? super AdResult, Unit> onFailed) {
        final boolean[] cancelled = {false};
        if (noFill) {
            onFailed.invoke(new AdResult(ResultCode.NO_FILL, "no fill"));
        } else {
            onLoaded.invoke(new LoadedAd<>(adUnitId, new AdContent(placement)));
        }
        return () -> cancelled[0] = true;
    }

    public void trackEvent(String requestId, String adUnitId, AdType type, Object event) {
        tracked.add(type + ":" + event);
    }

    public List<String> getTracked() {
        return tracked;
    }
}
