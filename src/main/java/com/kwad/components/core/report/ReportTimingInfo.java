package com.kwad.components.core.report;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code TimingInfoJsonParser} reads and writes.
 */
public final class ReportTimingInfo extends ResponseItem {
    public int stage;
    public long startTime;
    public long loadCost;
    public long renderCost;
    public long showCost;
}
