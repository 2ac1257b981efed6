package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code WebViewInfoJsonParser2} reads and writes.
 */
public final class WebViewDetail extends ResponseItem {
    public int viewType;
}
