package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code WebViewInfoJsonParser} reads and writes.
 */
public final class WebViewInfo extends ResponseItem {
    public int value;
}
