package com.kwad.components.core.webview.component.handler.state;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code WebViewStateConverter} reads and writes.
 */
public final class WebViewState extends ResponseItem {
    public int state;
}
