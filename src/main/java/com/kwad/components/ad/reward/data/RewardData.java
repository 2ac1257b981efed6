package com.kwad.components.ad.reward.data;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code RewardDataJsonParser} reads and writes.
 */
public final class RewardData extends ResponseItem {
    public long time;
    public int count;
}
