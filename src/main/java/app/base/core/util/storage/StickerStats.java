/*
 * Keeps per-key counters of sticker events in one shared instance and passes each event on to
 * EventLogger.
 */
package app.base.core.util.storage;

import java.util.HashMap;
import java.util.Map;

import core.common.base.lib.analytics.EventLogger;

/** Counts, per screen key, the stickers added, applied and closed, and logs each event. */
public final class StickerStats {
    public static final StickerStats INSTANCE = new StickerStats();
    public final Map<String, Integer> added = new HashMap<>();
    public final Map<String, Integer> applied = new HashMap<>();
    public final Map<String, Integer> closed = new HashMap<>();

    /**
     * synchronized so that concurrent calls do not lose increments in the HashMaps.
     */
    public synchronized void onStickerAdded(String key, String stickerId) {
        // merge puts 1 for a new key, else adds 1 to its count.
        added.merge(key, 1, Integer::sum);
        // Logged with the sticker id; apply and close log the key alone.
        EventLogger.logEvent(key, stickerId);
    }

    public synchronized void onApply(String key) {
        applied.merge(key, 1, Integer::sum);
        EventLogger.logEvent(key);
    }

    public synchronized void onClose(String key) {
        closed.merge(key, 1, Integer::sum);
        EventLogger.logEvent(key);
    }
}
