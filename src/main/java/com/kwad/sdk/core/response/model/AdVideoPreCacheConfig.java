package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code AdVideoPreCacheConfigConverter} reads and writes.
 */
public final class AdVideoPreCacheConfig extends ResponseItem {
    public int adVideoPreCacheSize;
    public boolean continueLoadingAll;
}
