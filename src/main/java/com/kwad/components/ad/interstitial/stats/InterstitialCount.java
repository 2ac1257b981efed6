package com.kwad.components.ad.interstitial.stats;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code InterstitialCountParser} reads and writes.
 */
public final class InterstitialCount extends ResponseItem {
    public long lastTime;
    public int count;
}
