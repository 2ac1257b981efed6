package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code WebViewStatusSerializer} reads and writes.
 */
public final class WebViewStatus extends ResponseItem {
    public int status;
    public int progress;
}
