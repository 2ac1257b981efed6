package com.kwad.components.ad.reward.delay;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code RewardDelayHolder} reads and writes.
 */
public final class RewardDelayInfo extends ResponseItem {
    public int showDelay;
    public int closeDelay;
}
