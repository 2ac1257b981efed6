package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code WebViewDataJson} reads and writes.
 */
public final class WebViewData extends ResponseItem {
    public String data;
}
