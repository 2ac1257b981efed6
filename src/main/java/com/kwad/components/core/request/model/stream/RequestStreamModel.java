package com.kwad.components.core.request.model.stream;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code StreamRequestJsonParser} reads and writes.
 */
public final class RequestStreamModel extends ResponseItem {
    public int streamType;
    public int streamSource;
    public int streamTag;
    public int streamIndex;
}
