package com.kwad.components.core.webview.jshandler.result;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code ResultInfoParser} reads and writes.
 */
public final class ResultInfo extends ResponseItem {
    public int status;
    public String errorMsg;
}
