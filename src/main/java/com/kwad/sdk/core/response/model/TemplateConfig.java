package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code TemplateConfigConverter} reads and writes.
 */
public final class TemplateConfig extends ResponseItem {
    public String h5Url;
    public String h5Version;
    public String h5Checksum;
}
