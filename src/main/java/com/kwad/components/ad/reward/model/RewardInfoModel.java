package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code RewardInfoJsonParser} reads and writes.
 */
public final class RewardInfoModel extends ResponseItem {
    public long timestamp;
    public int count;
}
