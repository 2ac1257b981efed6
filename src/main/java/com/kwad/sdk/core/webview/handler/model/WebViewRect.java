package com.kwad.sdk.core.webview.handler.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code WebViewRectJsonParser} reads and writes.
 */
public final class WebViewRect extends ResponseItem {
    public double x;
    public double y;
    public int width;
    public int height;
}
