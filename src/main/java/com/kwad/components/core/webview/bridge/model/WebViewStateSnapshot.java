package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code WebViewStateJsonParser2} reads and writes.
 */
public final class WebViewStateSnapshot extends ResponseItem {
    public boolean enabled;
}
