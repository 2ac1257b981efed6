package com.kwad.components.ad.template.core.model.config;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code AdTemplateConfigConverter} reads and writes.
 */
public final class AdTemplateConfig extends ResponseItem {
    public int templateType;
    public int templateVersion;
}
