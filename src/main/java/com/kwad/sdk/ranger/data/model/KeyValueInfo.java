package com.kwad.sdk.ranger.data.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code KeyValueJsonParser} reads and writes.
 */
public final class KeyValueInfo extends ResponseItem {
    public String key;
    public int value;
}
