package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code WebViewElementJsonParser} reads and writes.
 */
public final class WebViewElement extends ResponseItem {
    public int height;
}
