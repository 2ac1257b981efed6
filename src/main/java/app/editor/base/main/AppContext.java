/*
 * Lists the editor's switchable features and answers whether one is on; ENABLED starts as every
 * value of Feature, so isEnabled is then true for each.
 */
package app.editor.base.main;

import java.util.EnumSet;
import java.util.Set;

/** The editor's switchable features; all are on. */
public final class AppContext {
    public enum Feature {
        EXTRA_STYLES
    }

    public static final Set<Feature> ENABLED = EnumSet.allOf(Feature.class);

    private AppContext() {
    }

    public static boolean isEnabled(Feature feature) {
        return ENABLED.contains(feature);
    }
}
