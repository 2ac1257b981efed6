package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code TKAdLiveShopItemInfoConverter} reads and writes.
 */
public final class TKAdLiveShopItemInfo extends ResponseItem {
    public String itemId;
    public String imageUrl;
    public String title;
    public String price;
}
