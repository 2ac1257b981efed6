package com.kwad.components.core.webview.bridge.data;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code WebPageStatusJsonParser} reads and writes.
 */
public final class WebPageStatus extends ResponseItem {
    public String url;
    public String title;
    public boolean loaded;
}
