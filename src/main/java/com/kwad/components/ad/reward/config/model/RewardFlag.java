package com.kwad.components.ad.reward.config.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code RewardFlagJsonParser} reads and writes.
 */
public final class RewardFlag extends ResponseItem {
    public boolean enabled;
}
