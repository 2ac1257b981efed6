package app.core.base.ui.ads;

import java.util.LinkedHashSet;
import java.util.Set;

// The sources that have asked for a reward ad, in order.
public final class AdSlots {
    public static final Set<String> SOURCES = new LinkedHashSet<>();

    private AdSlots() {
    }

    public static void register(String source) {
        SOURCES.add(source);
    }
}
