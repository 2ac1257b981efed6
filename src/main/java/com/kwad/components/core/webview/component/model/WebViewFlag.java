package com.kwad.components.core.webview.component.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code WebViewFlagConverter} reads and writes.
 */
public final class WebViewFlag extends ResponseItem {
    public boolean enabled;
}
