/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package app.ads.mediation.core.support;

import android.util.Log;

public final class AdLogger {
    public static final AdLogger INSTANCE = new AdLogger();

    public void log(String tag, String message, Throwable error) {
        Log.d(tag.isEmpty() ? "Ads" : tag, message, error);
    }

    public void info(String tag, String message) {
        Log.i(tag.isEmpty() ? "Ads" : tag, message);
    }

    /** log() with its defaults: bit 4 of mask leaves out the error. */
    public static void log$default(AdLogger logger, String tag, String message, Throwable error, int mask, Object marker) {
        logger.log(tag, message, (mask & 4) != 0 ? null : error);
    }
}
