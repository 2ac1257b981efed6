package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code MessageJsonParser} reads and writes.
 */
public final class MessageInfo extends ResponseItem {
    public String message;
}
