package com.kwad.components.ad.adbit;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code AdBidParser} reads and writes.
 */
public final class AdBid extends ResponseItem {
    public long creativeId;
    public long ecpm;
    public int bidEcpm;
    public String winNoticeUrl;
    public String materialId;
}
