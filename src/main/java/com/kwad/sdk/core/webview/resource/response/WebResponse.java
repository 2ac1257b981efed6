package com.kwad.sdk.core.webview.resource.response;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code WebResponseParser} reads and writes.
 */
public final class WebResponse extends ResponseItem {
    public int status;
    public String contentEncoding;
    public String mimeType;
    public String data;
    public WebResponseBody body;
}
