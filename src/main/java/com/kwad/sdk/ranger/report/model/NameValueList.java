package com.kwad.sdk.ranger.report.model;

import com.kwad.sdk.core.response.base.ResponseItem;

import java.util.List;

/**
 * Ad SDK data: the fields that {@code NameValueListJsonParser} reads and writes.
 */
public final class NameValueList extends ResponseItem {
    public List<NameValue> items;
}
