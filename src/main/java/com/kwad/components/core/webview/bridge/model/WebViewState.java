package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code WebViewStateJsonParser} reads and writes.
 */
public final class WebViewState extends ResponseItem {
    public int state;
}
