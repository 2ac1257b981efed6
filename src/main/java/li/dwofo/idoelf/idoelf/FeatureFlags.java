package li.dwofo.idoelf.idoelf;

// Switches of optional features; off unless the settings turn them on.
public final class FeatureFlags {
    public static volatile boolean enabled;

    private FeatureFlags() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
