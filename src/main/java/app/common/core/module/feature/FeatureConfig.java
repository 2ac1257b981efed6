/*
 * Singleton holding the set of enabled feature keys and a list of item strings. Both start empty
 * and change only through the setters.
 */
package app.common.core.module.feature;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/** Which features the remote settings switched on, and the items the exit feature offers. */
public final class FeatureConfig {
    public static final FeatureConfig instance = new FeatureConfig();

    /**
     * EnumSet makes isEnabled a bit check, and adding a key that is already there has no effect.
     */
    private final Set<FeatureKey> enabled = EnumSet.noneOf(FeatureKey.class);
    private final List<String> items = new ArrayList<>();

    public boolean isEnabled(FeatureKey key) {
        return enabled.contains(key);
    }

    public void setEnabled(FeatureKey key, boolean on) {
        if (on) {
            enabled.add(key);
        } else {
            enabled.remove(key);
        }
    }

    /**
     * The context is unused. The live list is returned, so callers see later setItems changes.
     */
    public Collection<String> getItems(Context context) {
        return items;
    }

    public void setItems(Collection<String> newItems) {
        // Replaces the whole contents instead of appending; newItems must not be null.
        items.clear();
        items.addAll(newItems);
    }
}
