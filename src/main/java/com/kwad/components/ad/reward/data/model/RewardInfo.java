package com.kwad.components.ad.reward.data.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code RewardInfoValueJsonParser} reads and writes.
 */
public final class RewardInfo extends ResponseItem {
    public String value;
}
