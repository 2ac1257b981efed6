package app.common.core.util;

/** Which product flavour this build is: this build has the default one only. */
public final class FlavorChecker {
    public enum Flavor {
        DEFAULT,
        GATED
    }

    public static final Flavor CURRENT = Flavor.DEFAULT;

    private FlavorChecker() {
    }

    public static boolean matches(Flavor flavor) {
        return CURRENT == flavor;
    }
}
