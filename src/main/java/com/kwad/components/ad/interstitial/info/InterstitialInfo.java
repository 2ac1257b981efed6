package com.kwad.components.ad.interstitial.info;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code InterstitialInfoParser} reads and writes.
 */
public final class InterstitialInfo extends ResponseItem {
    public long lastShowTime;
    public int showCount;
}
