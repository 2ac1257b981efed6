package com.kwad.components.core.webview.data;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code WebPairJsonParser} reads and writes.
 */
public final class WebPairInfo extends ResponseItem {
    public String key;
    public String value;
}
