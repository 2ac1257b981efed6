package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code WebViewLoadMsgJsonParser} reads and writes.
 */
public final class WebViewLoadMsg extends ResponseItem {
    public String url;
    public int state;
    public String interval;
    public String failReason;
    public String costTime;
}
