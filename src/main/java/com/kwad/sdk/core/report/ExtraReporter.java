package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class ExtraReporter {
    public static final class ExtraInfo extends ResponseItem {
        public int reportCount;
        public int reportType;
    }
}
