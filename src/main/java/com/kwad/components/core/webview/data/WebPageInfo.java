package com.kwad.components.core.webview.data;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code WebPageInfoJsonParser} reads and writes.
 */
public final class WebPageInfo extends ResponseItem {
    public String url;
    public String title;
    public String params;
}
