package com.kwad.sdk.core.report.result;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code ReportResultJsonParser} reads and writes.
 */
public final class ReportResult extends ResponseItem {
    public int code;
    public String msg;
}
