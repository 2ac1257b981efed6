package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code PageStatusParser} reads and writes.
 */
public final class PageStatus extends ResponseItem {
    public int status;
}
