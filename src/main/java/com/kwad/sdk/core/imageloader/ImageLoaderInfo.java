package com.kwad.sdk.core.imageloader;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code ImageLoaderInfoParser} reads and writes.
 */
public final class ImageLoaderInfo extends ResponseItem {
    public int totalCount;
    public int failedCount;
    public int successCount;
    public double duration;
}
