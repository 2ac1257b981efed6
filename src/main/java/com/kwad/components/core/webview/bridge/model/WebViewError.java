package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code WebViewErrorParser} reads and writes.
 */
public final class WebViewError extends ResponseItem {
    public String failingUrl;
    public int errorCode;
    public String errorReason;
    public int errorType;
}
