package app.base.lib.core.model;

import java.util.List;

import app.photo.editor.core.config.RemoteConfig;

/**
 * Timings and option orders of the result page. The loading time comes from the remote config;
 * the rest keep their defaults: no fixed option order (the server's order stands), no waits
 * before fetching, metrics shown.
 */
public final class TimingConfig {
    public static final int MIN_PROCESSING_SECONDS = 2;

    private TimingConfig() {
    }

    public static int getTimeoutSeconds() {
        return RemoteConfig.getTimeoutSeconds();
    }

    public static List<Integer> getPrimaryIds() {
        return null;
    }

    public static List<Integer> getSecondaryIds() {
        return null;
    }

    public static List<Integer> getTertiaryIds() {
        return null;
    }

    public static boolean isMetricsEnabled() {
        return true;
    }

    public static int getPrimaryDelay() {
        return 0;
    }

    public static int getSecondaryDelay() {
        return 0;
    }

    public static int getQuaternaryDelay() {
        return 0;
    }

    public static int getQuinaryDelay() {
        return 0;
    }

    public static int getDelaySecondary() {
        return 0;
    }

    public static int getDelaySeconds() {
        return MIN_PROCESSING_SECONDS;
    }

    /** The report value of a mode and the option picked in it. */
    public static String buildReportParams(String mode, int optionIndex) {
        return mode + optionIndex;
    }
}
