package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code PageInfoParser} reads and writes.
 */
public final class PageInfo extends ResponseItem {
    public int pageType;
}
