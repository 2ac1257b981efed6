package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code ViewStateParser} reads and writes.
 */
public final class ViewState extends ResponseItem {
    public int state;
}
