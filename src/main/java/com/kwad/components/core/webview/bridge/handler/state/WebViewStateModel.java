package com.kwad.components.core.webview.bridge.handler.state;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code WebViewFlagsJsonParser} reads and writes.
 */
public final class WebViewStateModel extends ResponseItem {
    public boolean enabled;
    public int state;
}
