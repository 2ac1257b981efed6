package com.kwad.components.ad.interstitial.stats;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code InterstitialCycleParser} reads and writes.
 */
public final class InterstitialCycle extends ResponseItem {
    public long lastTime;
    public int cycleCount;
    public int cycleDuration;
}
