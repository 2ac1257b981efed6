package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code CommercialInfoJsonParser} reads and writes.
 */
public final class CommercialInfoModel extends ResponseItem {
    public long creativeId;
    public long llsid;
    public long posId;
    public String templateId;
    public String templateVersion;
}
