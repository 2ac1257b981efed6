package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code RequestModelConverter} reads and writes.
 */
public final class RequestItemInfo extends ResponseItem {
    public int adStyle;
    public int taskType;
    public int count;
    public long timestamp;
}
