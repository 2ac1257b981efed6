package com.kwad.sdk.modules.text.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code TextPairJsonParser} reads and writes.
 */
public final class ListItemModel extends ResponseItem {
    public String text;
    public String subText;
}
