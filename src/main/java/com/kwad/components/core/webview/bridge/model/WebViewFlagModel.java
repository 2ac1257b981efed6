package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code WebViewFlagJsonParser} reads and writes.
 */
public final class WebViewFlagModel extends ResponseItem {
    public boolean enabled;
}
