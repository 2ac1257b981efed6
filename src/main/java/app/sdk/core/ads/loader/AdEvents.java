/*
 * Fixed event names for the ad loader's reports, each returned as a plain string.
 */
package app.sdk.core.ads.loader;

/** The loader's tracked events. */
public final class AdEvents {
    private AdEvents() {
    }

    public static String loadFailed() {
        return "load_failed";
    }

    public static String timeout() {
        return "timeout";
    }
}
