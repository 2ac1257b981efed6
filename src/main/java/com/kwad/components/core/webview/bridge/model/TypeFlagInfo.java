package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code TypeFlagInfoJsonParser} reads and writes.
 */
public final class TypeFlagInfo extends ResponseItem {
    public boolean enabled;
    public int type;
}
