// Stand-in for the ad SDK's feed-ad loader (outside ad service, not rebuilt): no network; loads are
// kept in memory, a load fails with "no fill" only when noFill is set (a test may set it).
package sdk.ads.core.loader;

import java.util.ArrayList;
import java.util.List;

import sdk.ads.core.listener.AdEventListener;
import sdk.ads.core.listener.AdResult;

public final class FeedAdLoader {
    public static final FeedAdLoader INSTANCE = new FeedAdLoader();
    public static volatile boolean noFill;
    private final List<String> loaded = new ArrayList<>();

    public void load(String unitId, String size, Object options, AdEventListener listener) {
        if (noFill) {
            if (listener != null) {
                listener.onAdError(new AdResult(20001, "no fill"));
            }
            return;
        }
        loaded.add(unitId);
    }

    // The SDK's default-argument form: unit, key, fallback, size and the switch are used.
    public static void loadWithDefaults(FeedAdLoader loader, String unitId, String key, String fallbackUnitId,
            String size, boolean enabled, Object options, AdEventListener listener, int mask, Object marker) {
        if (enabled) {
            loader.load(unitId != null ? unitId : fallbackUnitId, size, options, (mask & 64) != 0 ? null : listener);
        }
    }

    public List<String> getLoaded() {
        return loaded;
    }
}
