package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code CommercialModelConverter} reads and writes.
 */
public final class CommercialLog extends ResponseItem {
    public int status;
    public int subCode;
    public String description;
    public String extraInfo;
    public int errorCode;
    public String errorMsg;
    public int extraCode;
}
