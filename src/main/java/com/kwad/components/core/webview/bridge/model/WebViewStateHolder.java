package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code WebViewStateJsonParser3} reads and writes.
 */
public final class WebViewStateHolder extends ResponseItem {
    public int state;
    public boolean visible;
    public boolean ready;
}
