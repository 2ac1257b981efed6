/*
 * A process-wide singleton that holds, per placement id, a frequency cap and an interval; set
 * stores both together, and every accessor is synchronized on the instance.
 */
package app.sdk.core.ads.loader.config;

import java.util.HashMap;
import java.util.Map;

/** Per placement: how many ads a day (0: no cap) and the minutes between two. */
public final class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();
    private final Map<Integer, Integer> caps = new HashMap<>();
    private final Map<Integer, Long> intervals = new HashMap<>();

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    public synchronized int getFrequencyCap(int placementId) {
        Integer cap = caps.get(placementId);
        // Unset ids read as 0 for both values. After set(3, 5, 30), id 3 gives cap 5 and interval
        // 30, while id 7 gives 0 and 0.
        return cap == null ? 0 : cap;
    }

    public synchronized long getCapInterval(int placementId) {
        Long interval = intervals.get(placementId);
        return interval == null ? 0L : interval;
    }

    public synchronized void set(int placementId, int cap, long intervalMinutes) {
        caps.put(placementId, cap);
        intervals.put(placementId, intervalMinutes);
    }
}
