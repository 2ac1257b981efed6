package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code WebViewConfigConverter} reads and writes.
 */
public final class WebViewConfig extends ResponseItem {
    public int mode;
}
