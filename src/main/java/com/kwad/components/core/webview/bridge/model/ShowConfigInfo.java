package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code ShowConfigJsonParser} reads and writes.
 */
public final class ShowConfigInfo extends ResponseItem {
    public boolean enabled;
    public boolean visible;
    public int showTime;
    public long startTime;
}
