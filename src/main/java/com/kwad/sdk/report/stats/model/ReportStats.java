package com.kwad.sdk.report.stats.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code ReportStatsParser} reads and writes.
 */
public final class ReportStats extends ResponseItem {
    public long lastTime;
    public int count;
}
