package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code ReportItemJsonParser} reads and writes.
 */
public final class ReportItem extends ResponseItem {
    public long llsid;
    public long creativeId;
    public int score;
    public int auctionCount;
    public String source;
}
