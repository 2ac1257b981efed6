package com.kwad.components.ad.fullscreen.data;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code FullscreenInfoParser} reads and writes.
 */
public final class FullscreenInfo extends ResponseItem {
    public long longValue;
    public int intValue;
}
