/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package app.ads.mediation.core;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ads.mediation.core.support.AdRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The mediation's loaders: one per network and ad type. */
public final class AdLoader {
    private AdLoader() {
    }

    public abstract static class Loader<P, R> {
        public volatile boolean cancelled;
        public boolean prepared;
        /** Last outcome of each slot, by slot key. */
        public final Map<String, Object> results = new LinkedHashMap<>();
        /** Ads that arrived after the load was cancelled, kept for the next request, by slot key. */
        public final Map<String, Object> cached = new LinkedHashMap<>();

        public abstract String getAdType();

        public abstract String getProvider();

        public abstract void load(Context context, P slot, LoadCallback<R> callback);

        public abstract AdRequest createRequest(Function0<Unit> onStart,
                Function2<? super Integer, ? super String, Unit> onFailure);

        public void prepare() {
            prepared = true;
        }

        public boolean isCancelled() {
            return cancelled;
        }

        public void cancel() {
            cancelled = true;
        }

        public String getSlotKey(P slot) {
            return getProvider() + "/" + getAdType() + "/" + slot;
        }

        public void notifyResult(P slot, AdResult result) {
            results.put(getSlotKey(slot), result);
        }

        public void notifyLoaded(P slot, String mediationId, Double ecpm, boolean fromCache) {
            results.put(getSlotKey(slot), ResultCode.SUCCESS);
        }

        public void onLoaded(P slot, Object presenter) {
            cached.put(getSlotKey(slot), presenter);
        }
    }
}
