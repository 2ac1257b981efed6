package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code WebViewStateInfoParser} reads and writes.
 */
public final class WebViewStateInfo extends ResponseItem {
    public int state;
    public boolean isLoaded;
}
