package com.kwad.sdk.ranger.data.model;

import com.kwad.sdk.core.response.base.ResponseItem;

import java.util.List;

/**
 * Ad SDK data: the fields that {@code ItemListJsonParser} reads and writes.
 */
public final class RangerItemListData extends ResponseItem {
    public int totalCount;
    public List<KeyValueInfo> itemList;
}
