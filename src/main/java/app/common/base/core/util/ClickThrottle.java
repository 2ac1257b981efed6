package app.common.base.core.util;

/**
 * The click throttle (see app.common.core.util.helper.ClickThrottle) under the side menu's names.
 */
public final class ClickThrottle {
    public static boolean isClickAllowed() {
        return app.common.core.util.helper.ClickThrottle.isAllowed();
    }

    public static boolean isClickAllowedAfter(int interval) {
        return app.common.core.util.helper.ClickThrottle.isAllowedWithInterval(interval);
    }
}
