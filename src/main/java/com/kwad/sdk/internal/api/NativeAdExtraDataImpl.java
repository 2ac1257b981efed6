package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code NativeAdExtraDataJsonParser} reads and writes.
 */
public final class NativeAdExtraDataImpl extends ResponseItem {
    public boolean enableShake;
    public int showLiveStatus;
    public int showLiveStyle;
}
