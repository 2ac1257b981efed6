package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code WebViewTextHolder} reads and writes.
 */
public final class WebViewText extends ResponseItem {
    public String text;
}
