package com.kwad.sdk.core.webview.card.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code WebViewResultParser} reads and writes.
 */
public final class AdWebCardDetail extends ResponseItem {
    public int resultCode;
    public String resultMsg;
    public WebViewRect rect;
}
