package com.kwad.components.ad.reward.bridge.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code RewardFlagJsonParser2} reads and writes.
 */
public final class RewardFlagInfo extends ResponseItem {
    public boolean enabled;
}
