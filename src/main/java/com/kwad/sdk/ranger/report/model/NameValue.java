package com.kwad.sdk.ranger.report.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code NameValueJsonParser} reads and writes.
 */
public final class NameValue extends ResponseItem {
    public String name;
    public String value;
}
