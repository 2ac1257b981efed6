/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package app.ads.mediation.core.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Start-up of a network's SDK: reports the start, or a failure with its code and message. */
public final class AdRequest {
    public final Function0<Unit> onStart;
    public final Function2<? super Integer, ? super String, Unit> onFailure;
    public boolean started;

    public AdRequest(Function0<Unit> onStart, Function2<? super Integer, ? super String, Unit> onFailure) {
        this.onStart = onStart;
        this.onFailure = onFailure;
    }

    public void start() {
        started = true;
        onStart.invoke();
    }

    public void fail(int code, String message) {
        onFailure.invoke(code, message);
    }
}
