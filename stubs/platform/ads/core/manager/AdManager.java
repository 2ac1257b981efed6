/* Stand-in for the ad platform SDK (outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package platform.ads.core.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.standin.AdStandIn;
import kotlin.jvm.functions.Function1;
import platform.ads.core.api.AdResult;
import platform.ads.core.api.presenter.AdPresenter;
import platform.ads.core.manager.slot.SplashAdSlot;
import platform.ads.core.manager.slot.SplashAdStyle;
import platform.ads.core.manager.type.AdType;
import platform.ads.core.result.ReportResult;

/** Loads ads (answering on the main thread) and takes the app's reports. */
public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<String> reports = Collections.synchronizedList(new ArrayList<>());

    private AdManager() {
    }

    public AdHandle load(String unitId, String placementId, String key, SplashAdStyle style, Object extra,
            Function1 onLoaded, Function1 onFailed) {
        final AdHandle handle = new AdHandle();
        final boolean fill = AdStandIn.fill;
        handler.post(() -> {
            if (handle.isDestroyed()) {
                return;
            }
            if (fill) {
                onLoaded.invoke(new AdPresenter<>(new SplashAdSlot(unitId, placementId, style), placementId));
            } else {
                onFailed.invoke(new AdResult(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MESSAGE));
            }
        });
        return handle;
    }

    public void report(String key, String slotId, AdType type, ReportResult result) {
        reports.add(key + " " + slotId + " " + type + " " + result);
    }
}
