/*
 * Keeps the ids of promotions already shown in one shared set. Callers mark an item and later ask
 * whether its id is present.
 */
package app.common.core.module.promo;

import java.util.LinkedHashSet;
import java.util.Set;

// Remembers which promotions were shown.
public final class PromoStore {
    public static final PromoStore instance = new PromoStore();
    /**
     * The set is ordered by first mark. Marking the same id twice keeps it once.
     */
    public final Set<String> shown = new LinkedHashSet<>();

    private PromoStore() {
    }

    public void markShown(PromoItem item) {
        shown.add(item.getId());
    }

    public boolean wasShown(PromoItem item) {
        return shown.contains(item.getId());
    }
}
