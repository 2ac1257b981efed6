package com.kwad.components.core.page.result;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code PageResultHolder} reads and writes.
 */
public final class PageResult extends ResponseItem {
    public int adStyle;
    public int resultCode;
    public String errorMsg;
}
