package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code TemplateJsonParser} reads and writes.
 */
public final class TemplateInfo extends ResponseItem {
    public String templateId;
}
