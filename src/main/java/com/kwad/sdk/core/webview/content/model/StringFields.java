package com.kwad.sdk.core.webview.content.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code StringFieldsJsonParser} reads and writes.
 */
public final class StringFields extends ResponseItem {
    public String title;
    public String subtitle;
    public String description;
    public String buttonText;
}
