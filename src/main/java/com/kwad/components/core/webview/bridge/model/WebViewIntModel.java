package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code WebViewIntJsonParser} reads and writes.
 */
public final class WebViewIntModel extends ResponseItem {
    public int value;
}
