package com.kwad.components.core.webview.jshandler.status;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code JsStatusJsonParser} reads and writes.
 */
public final class JsStatusModel extends ResponseItem {
    public int status;
}
