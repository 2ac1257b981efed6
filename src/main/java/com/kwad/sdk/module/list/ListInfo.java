package com.kwad.sdk.module.list;

import com.kwad.sdk.core.response.base.ResponseItem;

import java.util.List;

/**
 * Ad SDK data: the fields that {@code ListInfoJsonParser} reads and writes.
 */
public class ListInfo extends ResponseItem {
    public List<String> stringList;
    public List<ListItemModel> itemList;

    public static final class ListItemModel extends ResponseItem {
    }
}
