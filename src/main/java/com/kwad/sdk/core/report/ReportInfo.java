package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code ReportInfoJsonParser} reads and writes.
 */
public final class ReportInfo extends ResponseItem {
    public String reportData;
}
