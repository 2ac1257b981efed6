package com.kwad.components.ad.reward.timing;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code RewardTimingJsonParser} reads and writes.
 */
public final class RewardTimingData extends ResponseItem {
    public long duration;
    public int type;
}
