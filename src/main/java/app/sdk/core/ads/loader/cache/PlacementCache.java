/*
 * A process-wide singleton of two maps keyed by placement key, with every method synchronized on
 * the instance. setStatus and getStatus work on statuses, update and getUpdated on times, each
 * independently of the other.
 */
package app.sdk.core.ads.loader.cache;

import java.util.HashMap;
import java.util.Map;

/** The placements' statuses as last stored, and when each was last asked for. */
public final class PlacementCache {
    private static final PlacementCache INSTANCE = new PlacementCache();
    private final Map<String, PlacementInfo> infos = new HashMap<>();
    private final Map<String, Long> updated = new HashMap<>();

    public static PlacementCache getInstance() {
        return INSTANCE;
    }

    public synchronized String getStatus(String key) {
        PlacementInfo info = infos.get(key);
        return info == null ? null : info.status;
    }

    public synchronized void setStatus(String key, String status) {
        // Replaces any earlier entry whole; getStatus returns null for a key never set.
        infos.put(key, new PlacementInfo(key, status));
    }

    public synchronized void update(String key) {
        // Wall-clock milliseconds; getUpdated returns null until update is first called for the
        // key.
        updated.put(key, System.currentTimeMillis());
    }

    public synchronized Long getUpdated(String key) {
        return updated.get(key);
    }
}
