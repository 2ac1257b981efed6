package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code JsCounterParamsJsonParser} reads and writes.
 */
public final class JsCounterParams extends ResponseItem {
    public int count;
}
