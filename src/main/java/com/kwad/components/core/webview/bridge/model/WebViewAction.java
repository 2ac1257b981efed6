package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code WebViewActionJsonParser} reads and writes.
 */
public final class WebViewAction extends ResponseItem {
    public String actionName;
    public int actionType;
}
