package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code StatusInfoJson} reads and writes.
 */
public final class AdStatusInfo extends ResponseItem {
    public boolean loadFromCache;
    public long loadDataTime;
    public long downloadFinishTime;
    public int downloadType;
    public long downloadSize;
}
