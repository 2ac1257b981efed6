package com.kwad.sdk.core.report.model;

import com.kwad.sdk.core.response.base.ResponseItem;

import java.util.List;

/**
 * Ad SDK data: the fields that {@code ReportEventListConverter} reads and writes.
 */
public final class ReportEventList extends ResponseItem {
    public List<String> events;
}
